/*
 * Keeps a static map from connection to parent id to Subscription. The first list to become active
 * for a parent subscribes, later ones join it, and the last to go inactive removes the entry and
 * unsubscribes. All of this runs in onActive and onInactive, which LiveData calls on the main
 * thread.
 */
package com.garvolor.casts.lib.utils

import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.LiveData
import com.garvolor.casts.lib.MediaItemData
import com.garvolor.casts.mediaplayer.common.PodcastServiceConnection
import com.garvolor.casts.mediaplayer.common.toMediaItemData
import java.util.WeakHashMap

/**
 * The children of [parentId] in the podcast service while observed. The media browser keeps one
 * callback for a parent id, so the lists of the same parent share one subscription.
 */
class MediaListLiveData(private val connection: PodcastServiceConnection, private val parentId: String) :
    LiveData<List<MediaItemData>>() {

    private class Subscription : MediaBrowserCompat.SubscriptionCallback() {
        val lists = mutableSetOf<MediaListLiveData>()
        var children: List<MediaItemData>? = null

        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
            this.children = children.map { it.toMediaItemData() }
            // Every load, later reloads included, replaces children and reaches every joined list.
            lists.forEach { it.value = this.children }
        }
    }

    override fun onActive() {
        val byParent = subscriptions.getOrPut(connection) { mutableMapOf() }
        val subscription = byParent[parentId]
        if (subscription == null) {
            byParent[parentId] = Subscription().also { it.lists += this; connection.subscribe(parentId, it) }
        } else {
            subscription.lists += this
            // A list that joins before the first load gets nothing here and waits for
            // onChildrenLoaded.
            subscription.children?.let { value = it }
        }
    }

    override fun onInactive() {
        val byParent = subscriptions[connection] ?: return
        val subscription = byParent[parentId] ?: return
        subscription.lists -= this
        if (subscription.lists.isEmpty()) {
            byParent.remove(parentId)
            connection.unsubscribe(parentId, subscription)
        }
    }

    private companion object {
        /**
         * Weak keys let a connection with no other reference drop out of the map along with its
         * subscriptions.
         */
        val subscriptions = WeakHashMap<PodcastServiceConnection, MutableMap<String, Subscription>>()
    }
}
