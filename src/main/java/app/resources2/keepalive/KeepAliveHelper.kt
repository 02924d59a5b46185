package app.resources2.keepalive

import android.content.Context
import com.belmerix.news.lib.service.FeedsSyncWorker
import com.belmerix.news.lib.tasks.BackgroundTasks

/** Run by the keep-alive push's job: makes sure the feed sync and the article notifications stay scheduled. */
object KeepAliveHelper {
    @JvmStatic
    fun start(context: Context) {
        FeedsSyncWorker.schedulePeriodicSync(context)
        BackgroundTasks.schedule(context)
    }
}
