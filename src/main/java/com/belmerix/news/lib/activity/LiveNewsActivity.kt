/*
 * Lists live news videos and opens the one that is tapped. onCreate builds the adapter with this
 * activity as its click listener, pads the app bar below the status bar, shows the progress bar
 * and subscribes a LiveNewsObserver to the view model's playlist LiveData, which delivers the
 * fetched result. A tap hands the video's id to an external viewer and falls back step by step to
 * store pages. Two click counters survive recreation through the saved instance state bundle.
 */
package com.belmerix.news.lib.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.youtube.v3.model.VideoItem
import app.base.adapter.ItemClickListener
import com.belmerix.launcher3.ads.LifecycleAwareNativeAdView
import com.belmerix.news.lib.R
import app.resources2.adapter.LiveVideoAdapter
import com.belmerix.news.lib.common.LiveNewsObserver
import com.belmerix.launcher3.util.FirebaseRequestsActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(FirebaseRequestsActivity::class)
class LiveNewsActivity : Hilt_LiveNewsActivity(), ItemClickListener<Any> {
    /**
     * viewModels keeps one LiveNewsViewModel for this activity, and it outlives configuration
     * changes; each getPlaylists call still starts a fresh fetch.
     */
    val viewModel by viewModels<LiveNewsViewModel>()
    var clickCount = 0
    var clicksPerShow = 2
    lateinit var adapter: LiveVideoAdapter
    var progressBar: ProgressBar? = null
    var emptyText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LiveVideoAdapter(this, this)

        setContentView(R.layout.activity_live_news)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val appBar = findViewById<View>(R.id.app_bar)
        // The listener unregisters itself on its first call, so the top inset is applied only once
        // and later inset dispatches leave the padding as it is.
        ViewCompat.setOnApplyWindowInsetsListener(appBar) { v, insets ->
            ViewCompat.setOnApplyWindowInsetsListener(appBar, null)
            appBar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }

        progressBar = findViewById(R.id.progress_bar)
        emptyText = findViewById<TextView>(R.id.empty_text)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Breadcrumb in the form "Class:method[line] - message"
        FirebaseCrashlytics.getInstance().log(
            "${Throwable().stackTrace[0].className.substringAfterLast('.')}:" +
                "${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - "
        )
        progressBar?.visibility = View.VISIBLE
        // The observer is bound to this activity's lifecycle, so it gets results only while the
        // activity is started and is removed on destroy; each value is a Result holding either the
        // response or the thrown error.
        viewModel.getPlaylists().observe(this, LiveNewsObserver(this))
        findViewById<LifecycleAwareNativeAdView>(R.id.native_banner).makeRequest(lifecycle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName() = "news_video"

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt falls back to the current field value when a key is absent, so a bundle without
        // these keys leaves the defaults 0 and 2 in place.
        clickCount = savedInstanceState.getInt("click_count", clickCount)
        clicksPerShow = savedInstanceState.getInt("clicks_per_show", clicksPerShow)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("click_count", clickCount)
        outState.putInt("clicks_per_show", clicksPerShow)
    }

    /**
     * Each item is expected to be a VideoItem; the cast comes before the try. Whenever
     * startActivity throws, for example ActivityNotFoundException when no app handles the intent,
     * control moves to the next target: the watch URL, then the store app page, then the store web
     * page, and finally a short toast.
     */
    override fun onItemClicked(view: View, item: Any, position: Int) {
        item as VideoItem
        try {
            FirebaseCrashlytics.getInstance().log(
                "${Throwable().stackTrace[0].className.substringAfterLast('.')}:" +
                    "${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - start youtube app"
            )
            // NEW_TASK starts the viewer in its own task, and RESET_TASK_IF_NEEDED lets that app's
            // existing task be reset when it is brought to the front.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=${item.getId()}")
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            )
        } catch (e: Exception) {
            Timber.d("onItemClicked: no activity for video intent")
            try {
                FirebaseCrashlytics.getInstance().log(
                    "${Throwable().stackTrace[0].className.substringAfterLast('.')}:" +
                        "${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - start market app"
                )
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details").buildUpon()
                            .appendQueryParameter("id", "com.google.android.youtube")
                            .build()
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                )
            } catch (e: Exception) {
                try {
                    FirebaseCrashlytics.getInstance().log(
                        "${Throwable().stackTrace[0].className.substringAfterLast('.')}:" +
                            "${Throwable().stackTrace[0].methodName}[${Throwable().stackTrace[0].lineNumber}] - start market web"
                    )
                    // Sends the same query to the https store page, which a browser can open when
                    // no store app is present.
                    startActivity(
                        Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                                .appendQueryParameter("id", "com.google.android.youtube")
                                .build()).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        )
                    )
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.toast_activity_not_found, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    companion object
}
