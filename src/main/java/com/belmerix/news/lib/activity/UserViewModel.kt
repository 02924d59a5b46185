/*
 * Keeps the user's article history, a cloud copy of the user's own feeds, and a set of blocked
 * forum user ids. Each public method starts a coroutine on the IO dispatcher in viewModelScope, so
 * the work is cancelled when the view model is cleared. Results go back through LiveData with
 * postValue, because the work runs off the main thread. Feed backup and restore both use the
 * signed-in account's followed_feeds collection in Firestore. Blocking reads and writes
 * ForumUserPrefs while holding a lock on that object.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.news.common.util.ForumUserPrefs
import com.belmerix.news.lib.db.FeedDao
import com.belmerix.news.lib.db.UserHistoryDao
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.belmerix.news.lib.forums.model.ForumUser
import com.belmerix.news.lib.model.ArticleHistoryEntry
import com.belmerix.news.lib.model.RssFeed
import com.belmerix.news.lib.model.UserRssFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class UserViewModel @Inject constructor(
        @ApplicationContext private val context: Context,
        private val rssFeedDao: FeedDao, private val userHistoryDao: UserHistoryDao
) : ViewModel() {
    /**
     * Runs in the background, and nothing reports completion to the caller.
     */
    fun clearArticleHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            userHistoryDao.clear()
        }
    }

    /**
     * Trimming runs after the insert, so the entry just added is counted when old rows are
     * removed.
     */
    fun addToArticleHistory(entry: ArticleHistoryEntry) {
        viewModelScope.launch(Dispatchers.IO) {
            userHistoryDao.insert(entry)
            userHistoryDao.deleteOldEntries()
        }
    }

    // Replaces the signed-in user's followed feeds in Firestore with the local feeds of type 2.
    fun backupUserFeeds(result: MutableLiveData<Result<Void?>>) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any thrown error, including a failed await, into a failure Result.
            // With no signed-in user the let block is skipped and success(null) is posted.
            result.postValue(runCatching {
                Firebase.auth.currentUser?.let { user ->
                    val feedCollection = Firebase.firestore
                            .collection("users")
                            .document(user.uid)
                            .collection("followed_feeds")
                    val querySnapshot = feedCollection.get().await()
                    // The deletes and the writes share one batch, which Firestore commits
                    // atomically. A failed commit therefore leaves the old remote documents in
                    // place rather than an emptied collection.
                    Firebase.firestore.runBatch { writeBatch ->
                        querySnapshot.documents.forEach { documentSnapshot ->
                            writeBatch.delete(documentSnapshot.reference)
                        }
                        rssFeedDao.getFeedsByType(RssFeed.TYPE_USER)
                                .forEach {
                                    // The feed name becomes the document id. Feeds without a name
                                    // are skipped, and two feeds with the same name end up as one
                                    // document holding whichever was written later.
                                    val feedName = it.name ?: return@forEach
                                    writeBatch.set(feedCollection.document(feedName), it)
                                }
                    }.await()
                }
            })
        }
    }

    // Replaces the local feeds of type 2 with the signed-in user's followed feeds from Firestore.
    fun restoreUserFeeds(result: MutableLiveData<Result<List<Long>?>>) {
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(runCatching {
                Firebase.auth.currentUser?.let { user ->
                    val feedCollection = Firebase.firestore
                            .collection("users")
                            .document(user.uid)
                            .collection("followed_feeds")
                    feedCollection.get().await().documents
                            .map<DocumentSnapshot, RssFeed> {
                                // A missing id becomes 0, while missing strings stay null.
                                val feedId = it.getLong("id") ?: 0L
                                val feedName = it.getString("name")
                                val feedUrl = it.getString("url")
                                val feedIconUrl = it.getString("icon")
                                UserRssFeed(feedId, feedName, feedUrl, feedIconUrl)
                                        .apply {
                                            // The stored Timestamp is converted to a Date.
                                            // fetchDate and widget are set after construction
                                            // because the constructor takes only id, name, url and
                                            // icon.
                                            fetchDate = it.getTimestamp("fetchDate")?.toDate()
                                            widget = it.getString("widget")
                                        }
                            }.let {
                                // Local user feeds are cleared even when the remote list is empty,
                                // so restoring an account with no backup leaves no user feeds. The
                                // posted value is whatever insertFeeds returns.
                                rssFeedDao.clearByType(RssFeed.TYPE_USER)
                                rssFeedDao.insertFeeds(it)
                            }
                }
            })
        }
    }

    /**
     * Each call returns a new LiveData that receives one Result. For example, with stored ids {a,
     * b}, blocking c saves and returns {a, b, c}, while blocking a writes nothing and returns {a,
     * b}.
     */
    fun blockForumUser(user: ForumUser): LiveData<Result<Set<String>>> = MutableLiveData<Result<Set<String>>>().also { result ->
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(runCatching {
                val uid = user.uid
                // Works on a copy rather than the stored set. Prefs are written only when
                // membership changes, and the resulting set is returned either way. The lock keeps
                // a concurrent block or unblock from writing over this one.
                synchronized(ForumUserPrefs) {
                    HashSet(ForumUserPrefs.getBlockedUserIds(context))
                            .also { set ->
                                if (!set.contains(uid)) {
                                    set.add(uid)
                                    ForumUserPrefs.setBlockedUserIds(context, set)
                                }
                            }
                }
            })
        }
    }

    fun unblockForumUser(user: ForumUser): LiveData<Result<Set<String>>> = MutableLiveData<Result<Set<String>>>().also { result ->
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(runCatching {
                val uid = user.uid
                // This takes the same lock as blockForumUser. With stored ids {a, b}, unblocking a
                // saves and returns {b}, while unblocking c writes nothing and returns {a, b}.
                synchronized(ForumUserPrefs) {
                    HashSet(ForumUserPrefs.getBlockedUserIds(context))
                            .also { set ->
                                if (set.contains(uid)) {
                                    set.remove(uid)
                                    ForumUserPrefs.setBlockedUserIds(context, set)
                                }
                            }
                }
            })
        }
    }
}
