package app.resources2.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belmerix.news.lib.widget.FeedArticleRecyclerView
import org.adblockplus.libadblockplus.android.webview.AdblockWebView
import timber.log.Timber

/** Logs what the ad blocker blocked in an article page. */
class ArticleEventsListener : AdblockWebView.EventsListener {
    override fun onResourceLoadingBlocked(info: String) = Timber.d("blocked: $info")
}

/** Lets the article page scroll inside the list that holds it. */
object ArticleTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        return false
    }
}

/** The article page's progress and title go to the page's view. */
class ArticleWebChromeClient(private val webView: WebView) : WebChromeClient()

/** The article page opens in its view, and the view hears when a page starts and finishes. */
class ArticleWebViewClient(private val view: FeedArticleRecyclerView, private val context: Context) : WebViewClient() {
    override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
        view.onPageStarted?.invoke(webView, url)
    }

    override fun onPageFinished(webView: WebView, url: String) {
        view.onPageFinished?.invoke(webView, url)
    }
}
