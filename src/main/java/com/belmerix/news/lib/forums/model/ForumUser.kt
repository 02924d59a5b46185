package com.belmerix.news.lib.forums.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ForumUser(
    val uid: String = "",
    val displayName: String? = null
) {
    companion object {
        val NONE = ForumUser()
    }
}
