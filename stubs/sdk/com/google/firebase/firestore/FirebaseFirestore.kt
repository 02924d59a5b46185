// Stand-in for Cloud Firestore, which is not served here: one in-memory database for the process.
// Documents are kept by their path (collection/document/collection/document...) as maps of fields;
// reads see every write made before them, and a batch applies all of its writes at once. Objects
// are stored as Firestore stores them: their bean properties as fields, dates as Timestamps.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import java.lang.reflect.Modifier
import java.util.Date

class FirebaseFirestore private constructor() {
    /** The documents by path; the lock for every read and write. */
    internal val documents = sortedMapOf<String, Map<String, Any?>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))

    /** Runs [function] on a new batch, then applies all of its writes together. */
    fun runBatch(function: (WriteBatch) -> Unit): Task<Void?> = Tasks.call {
        val batch = WriteBatch(this)
        function(batch)
        batch.apply()
        null
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance

        /** The fields Firestore stores for [data]: a map as it is, an object's bean properties. */
        internal fun fields(data: Any): Map<String, Any?> = when (data) {
            is Map<*, *> -> data.entries.associate { (k, v) -> k.toString() to value(v) }
            else -> data.javaClass.methods.filter {
                it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) && it.declaringClass != Any::class.java &&
                    (it.name.length > 3 && it.name.startsWith("get") || it.name.length > 2 && it.name.startsWith("is") && it.returnType == Boolean::class.javaPrimitiveType)
            }.associate { getter ->
                getter.name.removePrefix("get").removePrefix("is").replaceFirstChar { it.lowercaseChar() } to value(getter.invoke(data))
            }
        }

        private fun value(v: Any?): Any? = when (v) {
            null, is String, is Boolean, is Long, is Double, is Timestamp -> v
            is Int, is Short, is Byte -> (v as Number).toLong()
            is Float -> v.toDouble()
            is Date -> Timestamp(v)
            is List<*> -> v.map { value(it) }
            else -> fields(v)
        }
    }
}

class CollectionReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    fun document(documentPath: String) = DocumentReference(db, "$path/${documentPath.trim('/')}")

    /** The documents directly in this collection, by id. */
    fun get(): Task<QuerySnapshot> = Tasks.call {
        synchronized(db.documents) {
            QuerySnapshot(db.documents.filterKeys { it.substringBeforeLast('/') == path }
                .map { (docPath, fields) -> DocumentSnapshot(DocumentReference(db, docPath), fields) })
        }
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    fun collection(collectionPath: String) = CollectionReference(db, "$path/${collectionPath.trim('/')}")

    override fun equals(other: Any?) = other is DocumentReference && other.path == path

    override fun hashCode() = path.hashCode()
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>) {
    fun getString(field: String) = fields[field] as String?

    fun getLong(field: String) = (fields[field] as Number?)?.toLong()

    fun getTimestamp(field: String) = fields[field] as Timestamp?
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

/** Writes that take effect together when the batch is committed. */
class WriteBatch internal constructor(private val db: FirebaseFirestore) {
    private val writes = mutableListOf<Pair<String, Map<String, Any?>?>>()

    fun set(documentRef: DocumentReference, data: Any) = apply { writes += documentRef.path to FirebaseFirestore.fields(data) }

    fun delete(documentRef: DocumentReference) = apply { writes += documentRef.path to null }

    internal fun apply() = synchronized(db.documents) {
        for ((path, fields) in writes) if (fields == null) db.documents.remove(path) else db.documents[path] = fields
    }
}
