/*
 * Serializable, parcelable request that carries a ForumComment to post together with the document
 * path it targets.
 */
package com.belmerix.news.lib.forums.functions

import android.os.Parcelable

import androidx.annotation.Keep

import com.belmerix.news.lib.forums.model.ForumComment

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class PostForumCommentRequest(
        val documentPath: String,
        val comment: ForumComment
) : Parcelable
