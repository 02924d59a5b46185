package app.resources2.listeners

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.belmerix.news.lib.activity.NewsPushActivity
import com.belmerix.news.lib.model.FeedEntry

/** Takes the one random entry for the lock-screen news: shows it and marks it seen, or closes the screen when there is none. */
class EntryObserver(
    private val liveData: LiveData<Result<FeedEntry?>>,
    private val activity: NewsPushActivity,
    private val owner: LifecycleOwner
) : Observer<Result<FeedEntry?>> {

    override fun onChanged(value: Result<FeedEntry?>) {
        liveData.removeObservers(owner)
        val entry = value.getOrNull()
        if (entry == null) {
            activity.finish()
            return
        }
        activity.feedEntry = entry
        activity.showEntry(entry)
        activity.viewModel.markEntryAsSeen(entry)
    }
}
