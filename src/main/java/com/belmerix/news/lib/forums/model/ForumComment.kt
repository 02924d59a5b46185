/*
 * Models one forum comment: text, author, timestamps, up-vote entries and a comment count.
 */
package com.belmerix.news.lib.forums.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so no-argument construction works, and each timestamp reads the clock
 * separately.
 */
@Keep
@Serializable
@Parcelize
data class ForumComment(
    val text: String = "",
    val user: ForumUser = ForumUser.NONE,
    val createdAt: Long = System.currentTimeMillis(),
    val lastModified: Long = System.currentTimeMillis(),
    val upVotes: List<String> = emptyList(),
    val commentCount: Int = 0
) : Parcelable
