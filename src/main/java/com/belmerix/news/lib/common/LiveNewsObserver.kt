/*
 * Flattens every playlist's videos into LiveNewsActivity's adapter and settings its loading and
 * empty views.
 */
package com.belmerix.news.lib.common

import android.view.View
import androidx.lifecycle.Observer
import com.belmerix.news.lib.activity.LiveNewsActivity
import com.belmerix.news.lib.activity.LiveNewsResponse
import retrofit2.Response

/** Shows the videos of every playlist in the activity's list, or its empty text when there are none. */
class LiveNewsObserver(private val activity: LiveNewsActivity) : Observer<Result<Response<LiveNewsResponse>>> {
    override fun onChanged(value: Result<Response<LiveNewsResponse>>) {
        // A failed result, an error response with no body, or missing lists all yield an empty
        // list, so the empty text shows in each case.
        val videos = value.getOrNull()?.body()?.items.orEmpty().flatMap { it.playlist?.items.orEmpty() }
        activity.adapter.items = videos
        activity.adapter.notifyDataSetChanged()
        // Progress hides on every result, failures included.
        activity.progressBar?.visibility = View.GONE
        activity.emptyText?.visibility = if (videos.isEmpty()) View.VISIBLE else View.GONE
    }
}
