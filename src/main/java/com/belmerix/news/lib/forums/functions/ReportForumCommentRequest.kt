/*
 * Pairs a document path with report text in one value that can be serialized and parcelled.
 */
package com.belmerix.news.lib.forums.functions

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class ReportForumCommentRequest(
    val documentPath: String,
    val report: String
) : Parcelable
