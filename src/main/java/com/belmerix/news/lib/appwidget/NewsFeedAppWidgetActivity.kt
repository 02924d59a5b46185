/*
 * Lets the user choose which default-type feed a given home-screen widget shows. onCreate sets the
 * result to cancelled, reads the widget id from the launching intent and looks up the feed id
 * already stored for that widget. It then observes the DAO's feed list, and the first list to
 * arrive opens a single-choice dialog with the current feed checked. Picking a feed stores its id
 * and name under preference keys that end in the widget id, asks the host to reload the list,
 * schedules a one-time sync, pushes rebuilt RemoteViews and sets RESULT_OK. Cancelling or
 * dismissing the dialog finishes the activity, and the result stays cancelled.
 */
package com.belmerix.news.lib.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.extensions.preferences
import app.common.extensions.showToast
import app.resources2.Mipmap
import app.resources2.ResourceIds
import app.resources2.ViewIds
import com.belmerix.news.lib.db.FeedDao
import dagger.hilt.android.AndroidEntryPoint
import shared.app.news.activity.BaseActivity
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.service.FeedSyncWorker
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class NewsFeedAppWidgetActivity : Hilt_NewsFeedAppWidgetActivity() {

    /**
     * Hilt fills this in during super.onCreate, so it is used only after that call.
     */
    @Inject
    lateinit var rssFeedDao: FeedDao

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays cancelled unless a feed gets picked.
        setResult(Activity.RESULT_CANCELED)

        // A missing intent and a missing extra both end as INVALID_APPWIDGET_ID, which the check
        // below turns into a toast and an early finish.
        val appWidgetId = intent?.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            showToast("Invalid appwidget id")
            finish()
            return
        }

        // Returns 0 when no feed is stored for this widget yet. It is used only to pre-check the
        // matching row.
        val feedId = NewsFeedAppWidgetProvider.getFeedId(this, appWidgetId)

        // Inside run, `this` is the LiveData, so the observer gets a handle it can use to detach
        // itself after the first list.
        rssFeedDao.getFeeds(RssFeed.TYPE_DEFAULT).run {
            observe(this@NewsFeedAppWidgetActivity, FeedListObserver(this, this@NewsFeedAppWidgetActivity, this@NewsFeedAppWidgetActivity, feedId, appWidgetId))
        }
    }

    /**
     * Holds the LiveData and owner so it can unregister after showing the dialog once.
     * FeedSelectListener reads activity, feedId and appWidgetId from it.
     */
    class FeedListObserver<T>(
        private val liveData: LiveData<T>,
        private val owner: LifecycleOwner,
        private val activity: NewsFeedAppWidgetActivity,
        private val feedId: Long,
        private val appWidgetId: Int
        ) : Observer<T> {
        override fun onChanged(value: T) {
            (value as List<RssFeed>).let {  feeds ->
                val feedNames = feeds.map { it.name }.toTypedArray()
                // Example: for feeds with ids [3, 7, 9] and a feedId of 7 this gives 1. With no
                // stored feed (0) nothing matches, and -1 leaves every row unchecked.
                val checkedItem =  feeds.withIndex().find { it.value.id == feedId }?.index ?: -1

                val builder = AlertDialog.Builder(activity)
                builder.setIcon(Mipmap.ic_launcher_round)
                    .setTitle(activity.getString(ResourceIds.dialog_title_select_news_feed))
                    .setSingleChoiceItems(feedNames, checkedItem, FeedSelectListener(feeds, this))
                    .setNegativeButton(android.R.string.cancel, object : DialogInterface.OnClickListener{
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog?.dismiss()
                            activity.finish()
                        }

                    })
                    .setOnCancelListener(object : DialogInterface.OnCancelListener{
                        override fun onCancel(dialog: DialogInterface?) {
                            dialog?.dismiss()
                            activity.finish()
                        }
                    })
                    .setOnDismissListener(object : DialogInterface.OnDismissListener{
                        override fun onDismiss(dialog: DialogInterface?) {
                            dialog?.dismiss()
                            activity.finish()
                        }
                    })
                    .create()
                    .show()
                // Removes every observer this owner registered, so a later change to the feed
                // table cannot open a second dialog.
                liveData.removeObservers(owner)
            }
        }

        /**
         * `which` indexes rows in the same order as feedNames, so feeds[which] is the tapped feed.
         */
        class FeedSelectListener<T>(private val feeds:List<RssFeed>, private val observer:FeedListObserver<T>) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                val clickedItem = feeds[which]
                val context = observer.activity
                // These keys must match the ones NewsFeedAppWidgetProvider reads in getFeedId and
                // in the title. commit writes synchronously, so the reload and the views built
                // below already see the new feed.
                context.preferences().edit()
                    .putLong("appwidget_news_feed_id_${observer.appWidgetId}", clickedItem.id)
                    .putString("appwidget_news_feed_name_${observer.appWidgetId}", clickedItem.name!!)
                    .commit()
                // Makes the host call the list factory's onDataSetChanged, which reads the stored
                // feed id again.
                AppWidgetManager.getInstance(context)
                    .notifyAppWidgetViewDataChanged(observer.appWidgetId, ViewIds.list_view)

                // Push widget update with the newly selected feed
                NewsFeedAppWidgetProvider.buildRemoteViews(context, observer.appWidgetId)
                    .also { remoteViews ->
                        FeedSyncWorker.scheduleOneTimeSync(context, clickedItem.id)
                        with(context) {
                            AppWidgetManager.getInstance(this)
                                .updateAppWidget(observer.appWidgetId, remoteViews)
                            // RESULT_OK carrying the widget id tells the host that configuration
                            // succeeded. It is set before finish so it is the result delivered.
                            setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,observer.appWidgetId))

                        }
                    }

                // Dismissing also fires the OnDismissListener, which calls finish as well.
                dialog?.dismiss()
                context.finish()
            }

        }

    }

}
