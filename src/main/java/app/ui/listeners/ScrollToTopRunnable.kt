/*
 * Runnable that scrolls the comment callback's activity back to the top.
 */
package app.ui.listeners

import com.belmerix.news.lib.activity.scrollToTop

class ScrollToTopRunnable(val callback: SubmitCommentCallback) : Runnable {
    override fun run() {
        scrollToTop(callback.owner.activity)
    }
}
