package com.belmerix.news.lib.activity

import androidx.lifecycle.ViewModel
import app.resources2.dao.NewsSourceDao
import com.belmerix.news.lib.model.NewsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both methods run the DAO on the IO dispatcher, so they can be called from the main thread.
 */
class NewsSourcesViewModel(private val newsSourceDao: NewsSourceDao) : ViewModel() {
    suspend fun findByName(name: String): NewsSource? {
        return withContext(Dispatchers.IO) {
            @Suppress("BlockingMethodInNonBlockingContext")
            return@withContext newsSourceDao.findByName(name)
        }
    }

    /**
     * Returns the id the DAO reports for the inserted row.
     */
    suspend fun insert(newsSource: NewsSource): Long {
        val id = withContext(Dispatchers.IO) {
            @Suppress("BlockingMethodInNonBlockingContext")
            return@withContext newsSourceDao.insert(newsSource)
        }
        return id
    }
}
