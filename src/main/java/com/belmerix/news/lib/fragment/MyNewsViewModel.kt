package com.belmerix.news.lib.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.model.UserRssFeed
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

@HiltViewModel
class MyNewsViewModel @Inject constructor(private val feedDao: FeedDao) : ViewModel() {

    /** Stores the user's feeds (none for null); emits the ids given to them. */
    fun saveFeeds(feeds: List<UserRssFeed>?): LiveData<List<Long>> = liveData(Dispatchers.IO) {
        emit(feeds?.let { feedDao.insertFeeds(it) } ?: emptyList())
    }
}
