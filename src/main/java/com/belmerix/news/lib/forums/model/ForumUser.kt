/*
 * A comment author with defaults for every field, so serializers and parcels can build it empty;
 * NONE equals any user with an empty uid and no name.
 */
package com.belmerix.news.lib.forums.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class ForumUser(
    val uid: String = "",
    val displayName: String? = null
) : Parcelable {
    companion object {
        val NONE = ForumUser()
    }
}
