/*
 * Shows a single news entry as a card above the lock screen and logs when it is shown, when Back
 * is pressed and when it is destroyed. On creation it restores feedEntry from saved state if
 * present. Otherwise it asks NewsPushViewModel for a random entry with an image, published within
 * the last three days, and observes the result through EntryObserver. Taps are routed to
 * ActionClickListener instances, which read feedEntry and use the companion helpers. feedEntry is
 * saved under "feed_entry", so a recreated activity skips the database lookup.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
import android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import app.resources2.R
import app.resources2.listeners.EntryObserver
import com.belmerix.launcher3.util.FeedEntryUtils
import com.belmerix.news.lib.model.FeedEntry
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import shared.app.news.activity.BaseActivity
import timber.log.Timber
import java.util.Calendar
import java.util.Collections

@AndroidEntryPoint(BaseActivity::class)
class NewsPushActivity : Hilt_NewsPushActivity() {

    /**
     * Scoped to this activity through viewModels, so it outlives configuration changes and its
     * coroutines stop once the activity finishes for good.
     */
    internal val viewModel by viewModels<NewsPushViewModel>()

    /**
     * Stays null until restored from saved state or assigned; ActionClickListener reads it at
     * click time, so it must be set before an article tap can open FeedArticleActivity.
     */
    var feedEntry: FeedEntry? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The title view receives the entry's source and the content view receives its title.
     */
    internal fun showEntry(entry: FeedEntry) {
        val titleView = findViewById<TextView>(R.id.title_text)
        val contentView = findViewById<TextView>(R.id.content_text)
        titleView.text = entry.source
        contentView.text = entry.title
        // When imageLink is null or empty, the URL comes from formatting base_image_url with
        // entry.link, which must then be non-null or the !! throws NullPointerException.
        val imageUrl = if (!TextUtils.isEmpty(entry.imageLink)) entry.imageLink
        else getString(R.string.base_image_url, entry.link!!)
        val imageView = findViewById<ImageView>(R.id.content_image)
        FeedEntryUtils.requestManager(this).load(imageUrl).into(imageView)
    }

    override fun onBackPressed() {
        Timber.d("onBackPressed: ")
        FeedEntryUtils.logEvent(this, "enticement_lockscreen_clicked", Collections.singletonMap("key", "back"))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before setContentView; requesting a window feature after content is set
        // throws. With appcompat 1.3.1 and fragment 1.6, super.onCreate already sets AppCompat's content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: ")
        trackEvent("enticement_lockscreen_shown", null)
        window.addFlags(
            FLAG_SHOW_WHEN_LOCKED or
                    FLAG_DISMISS_KEYGUARD
        )
        setContentView(R.layout.activity_news_push)
        // A single article listener is shared by the root, the card and the read-more button, so a
        // tap anywhere on the card opens the article.
        val clickListener = ActionClickListener(ACTION_ARTICLE, this)
        findViewById<View>(R.id.root).setOnClickListener(clickListener)
        findViewById<View>(R.id.card_view).setOnClickListener(clickListener)
        findViewById<View>(R.id.read_more_button).setOnClickListener(clickListener)
        findViewById<View>(R.id.settings_icon).setOnClickListener(ActionClickListener(ACTION_SETTINGS, this))
        findViewById<View>(R.id.close_button).setOnClickListener(ActionClickListener(ACTION_CLOSE, this))

        // A saved state bundle exists only when the activity is being recreated.
        if (savedInstanceState != null && savedInstanceState.containsKey("feed_entry")) {
            @Suppress("DEPRECATION")
            feedEntry = savedInstanceState.getParcelable("feed_entry")
        }

        if (feedEntry != null) {
            showEntry(feedEntry!!)
        } else {
            // Going back three calendar days keeps the current time of day, so the cutoff falls
            // exactly 72 hours earlier unless a daylight-saving change intervenes.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -3)
            val minDate = calendar.time
            val resultLiveData = viewModel.getRandomEntryWithImage(minDate)
            // The activity is the lifecycle owner, so delivery of the result stops once it is
            // destroyed.
            resultLiveData.observe(this, EntryObserver(resultLiveData, this, this))
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy: ")
        // This also runs when the activity is destroyed for recreation, so a rotation logs
        // "dismissed" and then "shown" again.
        trackEvent("enticement_lockscreen_dismissed", null)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null feedEntry is still stored under the key; on restore containsKey is true,
        // getParcelable yields null, and a fresh lookup runs.
        outState.putParcelable("feed_entry", feedEntry)
    }

    companion object {
        internal fun logClickEvent(activity: NewsPushActivity, key: String) {
            FeedEntryUtils.logEvent(activity, "enticement_lockscreen_clicked", Collections.singletonMap("key", key))
        }

        /**
         * Every stack ActionClickListener builds starts from this intent.
         */
        internal fun buildCustomContentIntent(activity: NewsPushActivity): Intent {
            return Intent(activity, CustomContentActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
    }
}
