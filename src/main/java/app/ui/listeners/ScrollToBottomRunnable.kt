package app.ui.listeners

/**
 * Posted after a comment is submitted; it runs the activity's scrollToTop.
 */
class ScrollToBottomRunnable(val callback: SubmitCommentCallback) : Runnable {
    override fun run() {
        callback.owner.activity.scrollToTop()
    }
}
