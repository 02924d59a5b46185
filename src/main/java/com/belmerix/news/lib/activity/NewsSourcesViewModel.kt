/*
 * Exposes NewsSourceDao lookup and insert as suspend functions that switch to Dispatchers.IO, so
 * callers can use them from main-thread coroutines without blocking.
 */
package com.belmerix.news.lib.activity

import androidx.lifecycle.ViewModel
import com.belmerix.news.lib.db.NewsSourceDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.belmerix.news.lib.model.NewsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class NewsSourcesViewModel @Inject constructor(val newsSourceDao: NewsSourceDao) : ViewModel() {
    /**
     * Returns the DAO result unchanged, including null, and any DAO exception propagates to the
     * caller.
     */
    suspend fun findByName(name: String): NewsSource? {
        return withContext(Dispatchers.IO) {
            @Suppress("BlockingMethodInNonBlockingContext")
            return@withContext newsSourceDao.findByName(name)
        }
    }

    /**
     * Returns the Long produced by newsSourceDao.insert as is; failures are not caught here.
     */
    suspend fun insert(newsSource: NewsSource): Long {
        return withContext(Dispatchers.IO) {
            @Suppress("BlockingMethodInNonBlockingContext")
            return@withContext newsSourceDao.insert(newsSource)
        }
    }
}
