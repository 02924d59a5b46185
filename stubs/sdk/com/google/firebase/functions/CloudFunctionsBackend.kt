// Stand-in for the app's Cloud Functions backend (part of the Cloud Functions stand-in): forum users
// and newsletter subscriptions kept in memory, changed by the callables the app invokes. The forum
// comment callables work on the Firestore stand-in's documents for the signed-in user.
package com.google.firebase.functions

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.json.JSONArray
import org.json.JSONObject

object CloudFunctionsBackend {
    /** Forum users by uid, as the JSON the app sent; deactivated ones are removed. */
    val forumUsers: MutableMap<String, JSONObject> = mutableMapOf()

    /** Newsletter subscriptions by email address. */
    val newsletter: MutableMap<String, Map<*, *>> = mutableMapOf()

    /** The callables by name; a test may put one in place to answer as the server would. */
    val functions: MutableMap<String, (Any?) -> Any?> = mutableMapOf(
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
        },
        // A comment (JSON {documentPath, comment}) goes into the document's "comments", stamped with
        // the server's time where it comes without its own; a comment that is replied to counts it.
        "postForumComment" to { data ->
            val uid = signedIn()
            val request = JSONObject(data as String)
            val parent = request.getString("documentPath")
            val now = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val comment = mapOf("createdAt" to now, "lastModified" to now) + value(request.getJSONObject("comment")) as Map<String, Any?>
            val path = firestore.collection("$parent/comments").document().path
            firestore.write(listOfNotNull(path to FirebaseFirestore.fields(comment),
                change(parent) { it + ("commentCount" to ((it["commentCount"] as? Long ?: 0L) + 1)) }))
            mapOf("path" to path, "uid" to uid)
        },
        "upVoteForumComment" to { data -> vote(data, "upVotes", "downVotes") },
        "downVoteForumComment" to { data -> vote(data, "downVotes", "upVotes") },
        "reportForumComment" to { data ->
            val uid = signedIn()
            val request = JSONObject(data as String)
            val path = comment(request.getString("documentPath")).first
            firestore.write(listOf(firestore.collection("reports").document().path to
                mapOf("documentPath" to path, "report" to request.getString("report"), "uid" to uid)))
            true
        },
        // Only its author deletes a comment, with its replies; the comment it replied to counts one less.
        "deleteForumComment" to { data ->
            val uid = signedIn()
            val (path, fields) = comment(JSONObject(data as String).getString("documentPath"))
            if ((fields["user"] as? Map<*, *>)?.get("uid") != uid) {
                throw FirebaseFunctionsException("PERMISSION_DENIED: not the author", FirebaseFunctionsException.Code.PERMISSION_DENIED)
            }
            val parent = path.substringBeforeLast('/').substringBeforeLast('/')
            val gone = synchronized(firestore.documents) { firestore.documents.keys.filter { it == path || it.startsWith("$path/") } }
            firestore.write(gone.map { it to null } + listOfNotNull(change(parent) { it + ("commentCount" to ((it["commentCount"] as? Long ?: 1L) - 1)) }))
            true
        }
    )

    private val firestore get() = FirebaseFirestore.getInstance()

    private fun signedIn(): String = FirebaseAuth.getInstance().currentUser?.uid
        ?: throw FirebaseFunctionsException("UNAUTHENTICATED: sign in first", FirebaseFunctionsException.Code.UNAUTHENTICATED)

    /** The comment document named by [path] and its fields. */
    private fun comment(path: String): Pair<String, Map<String, Any?>> = synchronized(firestore.documents) { firestore.documents[path] }
        ?.let { path to it } ?: throw FirebaseFunctionsException("NOT_FOUND: $path", FirebaseFunctionsException.Code.NOT_FOUND)

    /** The write that gives the document at [path], if there is one, its fields changed by [change]. */
    private fun change(path: String, change: (Map<String, Any?>) -> Map<String, Any?>) =
        synchronized(firestore.documents) { firestore.documents[path] }?.let { path to change(it) }

    /** The user's vote goes into the comment's [into] list and out of its [outOf] list. */
    private fun vote(data: Any?, into: String, outOf: String): Any {
        val uid = signedIn()
        val (path, fields) = comment(JSONObject(data as String).getString("documentPath"))
        val votes = { name: String -> (fields[name] as? List<*>).orEmpty().filterIsInstance<String>() - uid }
        firestore.write(listOf(path to fields + mapOf(into to votes(into) + uid, outOf to votes(outOf))))
        return (votes(into) + uid).size
    }

    /** A JSON value as Firestore stores it: maps, lists, text, numbers. */
    private fun value(json: Any?): Any? = when (json) {
        is JSONObject -> json.keys().asSequence().associateWith { value(json.get(it)) }
        is JSONArray -> (0 until json.length()).map { value(json.get(it)) }
        JSONObject.NULL -> null
        else -> json
    }

    private fun invalid(what: String): Nothing =
        throw FirebaseFunctionsException("INVALID_ARGUMENT: expected $what", FirebaseFunctionsException.Code.INVALID_ARGUMENT)
}
