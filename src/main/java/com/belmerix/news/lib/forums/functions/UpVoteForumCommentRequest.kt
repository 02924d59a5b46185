/*
 * Wraps one document path in a value that can be serialized and parcelled.
 */
package com.belmerix.news.lib.forums.functions

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class UpVoteForumCommentRequest(
    val documentPath: String,
) : Parcelable
