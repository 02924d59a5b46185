/*
 * Click listener that either shows a tutorial bubble anchored to the clicked view, when the
 * manager says that tag is still due, or else dismisses any bubble it still holds and runs the
 * wrapped click action.
 */
package com.belmerix.tutorial.bubble.view

import android.view.View
import com.belmerix.tutorial.bubble.TutorialBubble
import com.belmerix.tutorial.bubble.target.ViewTarget
import com.belmerix.tutorial.bubble.utils.TutorialBubbleManager

class BubbleOnClickListener constructor(
    private val tag: String?,
    private val tutorialText: String,
    private val buttonText: String,
    private val buttonListener: View.OnClickListener?,
    private val onClickAction: View.OnClickListener
) : View.OnClickListener {

    /**
     * Set when a bubble is shown; the lambda passed at creation sets it back to null.
     */
    private var mTutorialBubble: TutorialBubble? = null

    override fun onClick(v: View) {
        val context = v.context

        // With a null or empty tag this branch is taken on every click, so onClickAction never
        // runs.
        if (TutorialBubbleManager.shouldShowBubble(context, tag)) {
            mTutorialBubble = TutorialBubble.simple(
                ViewTarget(v),
                tutorialText,
                buttonText,
                buttonListener,
                { mTutorialBubble = null }
            )
        } else {
            mTutorialBubble?.let {
                it.dismissTutorial()
            }
            onClickAction.onClick(v)
        }
    }

}
