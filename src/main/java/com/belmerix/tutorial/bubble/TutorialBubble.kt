/*
 * The factory builds the bubble in code: a vertical box with 12 dp padding holding the text and
 * one button, placed in a focusable PopupWindow that wraps its content and is shown as a drop-down
 * from the target view. The returned TutorialBubble keeps only the popup, so a caller can close
 * the bubble early. Every way of closing it goes through the popup's dismiss listener, so
 * onDismiss runs once per bubble.
 */
package com.belmerix.tutorial.bubble

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.belmerix.tutorial.bubble.target.ViewTarget

/** A bubble below a view that tells what the view does; its button or [dismissTutorial] closes it. */
class TutorialBubble private constructor(private val popup: PopupWindow) {

    /**
     * Closing this way also runs the onDismiss passed to simple.
     */
    fun dismissTutorial() = popup.dismiss()

    companion object {
        /** Shows [text] and a button of [buttonText] (which runs [buttonListener]) below the target; [onDismiss] runs once it closes. */
        @JvmStatic
        fun simple(target: ViewTarget, text: String, buttonText: String, buttonListener: View.OnClickListener?, onDismiss: () -> Unit): TutorialBubble {
            val context = target.view.context
            // Converts 12 dp to pixels: at density 3 this is 36 px on each side.
            val padding = (12 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F))
            }
            content.addView(TextView(context).apply { this.text = text; setTextColor(Color.WHITE) })
            val button = Button(context).apply { this.text = buttonText }
            content.addView(button)
            val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Set before showing, so a close of any kind, whether by the button, dismissTutorial
            // or the popup itself, reaches onDismiss.
            popup.setOnDismissListener { onDismiss() }
            // The caller's listener runs before the popup closes, so onDismiss always comes after
            // buttonListener.
            button.setOnClickListener {
                buttonListener?.onClick(it)
                popup.dismiss()
            }
            // Shown at once below the target, anchored at its bottom-left corner; the target must
            // already be attached to a window.
            popup.showAsDropDown(target.view)
            return TutorialBubble(popup)
        }
    }
}
