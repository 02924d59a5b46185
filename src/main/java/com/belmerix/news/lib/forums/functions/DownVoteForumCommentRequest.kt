/*
 * Serializable, parcelable request that names the forum comment to down-vote by its document path.
 */
package com.belmerix.news.lib.forums.functions

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class DownVoteForumCommentRequest(
        val documentPath: String
) : Parcelable
