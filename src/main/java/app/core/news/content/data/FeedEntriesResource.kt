/*
 * Construction alone starts the work on the given executor, so each instance runs exactly one
 * fetch. Every value is posted from that thread and reaches observers on the main thread.
 * asLiveData hands out the same holder each time.
 */
package app.core.news.content.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belmerix.launcher3.data.Resource
import com.belmerix.news.lib.fragment.FeedRepository
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.RssFeed
import java.util.concurrent.Executor

/**
 * A feed's entries: the stored ones at once (loading), then the feed is fetched and its entries
 * stored, and the stored ones come again (success), or with the error when the fetch failed.
 */
class FeedEntriesResource(private val repository: FeedRepository, private val feed: RssFeed, private val executors: Executor) {
    private val result = MutableLiveData<Resource<List<FeedEntry>>>()

    init {
        executors.execute {
            // postValue keeps only the latest pending value. If both posts land before the main
            // thread runs, observers see only the final one.
            result.postValue(Resource.loading(repository.storedEntries(feed)))
            result.postValue(try {
                repository.fetch(feed)
                Resource.success(repository.storedEntries(feed))
            } catch (e: Exception) {
                Resource.error(e.message, repository.storedEntries(feed))
            })
        }
    }

    fun asLiveData(): LiveData<Resource<List<FeedEntry>>> = result
}
