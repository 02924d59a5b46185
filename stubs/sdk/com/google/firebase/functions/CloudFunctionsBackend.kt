// Stand-in for the app's Cloud Functions backend (part of the Cloud Functions stand-in): forum users
// and newsletter subscriptions kept in memory, changed by the callables the app invokes.
package com.google.firebase.functions

import org.json.JSONObject

object CloudFunctionsBackend {
    /** Forum users by uid, as the JSON the app sent; deactivated ones are removed. */
    val forumUsers: MutableMap<String, JSONObject> = mutableMapOf()

    /** Newsletter subscriptions by email address. */
    val newsletter: MutableMap<String, Map<*, *>> = mutableMapOf()

    internal val functions: Map<String, (Any?) -> Any?> = mapOf(
        "activateForumUser" to { data ->
            val user = JSONObject(data as? String ?: invalid("a JSON forum user"))
            val uid = user.optString("uid").ifEmpty { invalid("uid") }
            synchronized(this) { forumUsers[uid] = user }
            mapOf("uid" to uid)
        },
        "deactivateForumUser" to { data ->
            val uid = (data as? Map<*, *>)?.get("uid") as? String ?: invalid("uid")
            synchronized(this) { forumUsers.remove(uid) != null }
        },
        "newsLetterOptIn" to { data ->
            val request = data as? Map<*, *> ?: invalid("a map")
            val email = (request["emailAddress"] as? String)?.takeIf { it.contains('@') } ?: invalid("emailAddress")
            synchronized(this) { newsletter[email] = request }
            mapOf("subscribed" to email)
        }
    )

    private fun invalid(what: String): Nothing =
        throw FirebaseFunctionsException("INVALID_ARGUMENT: expected $what", FirebaseFunctionsException.Code.INVALID_ARGUMENT)
}
