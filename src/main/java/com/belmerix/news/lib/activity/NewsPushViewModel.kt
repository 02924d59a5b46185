/*
 * Wraps FeedEntryDao calls in viewModelScope coroutines on Dispatchers.IO, so they are cancelled
 * when the ViewModel is cleared. Each lookup gets its own LiveData, carrying a Result that holds
 * either the entry or the failure.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmerix.news.lib.db.FeedEntryDao
import com.belmerix.news.lib.model.FeedEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

@HiltViewModel
class NewsPushViewModel @Inject constructor(@ApplicationContext context: Context, private val feedEntryDao: FeedEntryDao) :
    ViewModel() {

    fun getRandomEntryWithImage(minPublishDate: Date): LiveData<Result<FeedEntry?>> {
        // A new LiveData is created per call; it has no value until the background query posts
        // one.
        val resultLiveData = MutableLiveData<Result<FeedEntry?>>()
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns a DAO exception into Result.failure; a successful null means no
            // entry matched.
            val feedEntry = kotlin.runCatching { feedEntryDao.findRandomWithImage(minPublishDate) }
            // postValue is needed because this runs off the main thread, where setValue would
            // throw.
            resultLiveData.postValue(feedEntry)
        }
        return resultLiveData
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun markEntryAsSeen(entry: FeedEntry) {
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is set on the caller's own object before the update, so the caller's
            // instance reflects the change as well.
            entry.isSeen = true
            feedEntryDao.update(entry)
        }
    }
}
