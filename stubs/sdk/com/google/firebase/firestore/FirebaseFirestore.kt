// Stand-in for Cloud Firestore, which is not served here: one in-memory database for the process.
// Documents are kept by their path (collection/document/collection/document...) as maps of fields;
// reads see every write made before them, and a batch applies all of its writes at once. Objects
// are stored as Firestore stores them: their bean properties as fields, dates as Timestamps.
// Queries filter and order a collection's documents by field paths ("user.uid"); snapshot listeners
// get the query's results on the main thread when they are added and after each write that changes them.
package com.google.firebase.firestore

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.gson.Gson
import java.lang.reflect.Modifier
import java.util.Date
import java.util.UUID

class FirebaseFirestore private constructor() {
    /** The documents by path; the lock for every read and write. */
    internal val documents = sortedMapOf<String, Map<String, Any?>>()

    /** The snapshot listeners of live queries. */
    private val listeners = mutableListOf<QueryListener>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))

    /** Runs [function] on a new batch, then applies all of its writes together. */
    fun runBatch(function: (WriteBatch) -> Unit): Task<Void?> = Tasks.call {
        val batch = WriteBatch(this)
        function(batch)
        batch.apply()
        null
    }

    /** Applies [writes] (the new fields of a path, or null to delete it) together, then updates the live queries. */
    internal fun write(writes: List<Pair<String, Map<String, Any?>?>>) {
        // Every write in the list is applied, however many there are, while a Firestore batch
        // fails when it holds more than 500 writes.
        synchronized(documents) {
            for ((path, fields) in writes) if (fields == null) documents.remove(path) else documents[path] = fields
        }
        synchronized(listeners) { listeners.toList() }.forEach { it.update() }
    }

    internal inner class QueryListener(private val query: Query, private val listener: EventListener<QuerySnapshot>) : ListenerRegistration {
        private var last: List<Pair<String, Map<String, Any?>>>? = null
        private var active = true

        init {
            synchronized(listeners) { listeners += this }
            update()
        }

        fun update() {
            Handler(Looper.getMainLooper()).post {
                if (!active) return@post
                val snapshot = query.run()
                val results = snapshot.documents.map { it.reference.path to it.fields }
                if (results != last) {
                    last = results
                    listener.onEvent(snapshot, null)
                }
            }
        }

        override fun remove() {
            active = false
            synchronized(listeners) { listeners -= this }
        }
    }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance

        /** The fields Firestore stores for [data]: a map as it is, an object's bean properties. */
        internal fun fields(data: Any): Map<String, Any?> = when (data) {
            is Map<*, *> -> data.entries.associate { (k, v) -> k.toString() to value(v) }
            else -> data.javaClass.methods.filter {
                // Only public getters are read; Firestore's class mapper also stores public fields
                // and honours the @Exclude and @PropertyName annotations, which this filter
                // ignores.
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

        /** Firestore's order of two field values: numbers by value, timestamps by time, text by its characters. */
        private fun compare(a: Any?, b: Any?): Int = when {
            // Values of two different types fall back to comparing their text, whereas Firestore
            // orders by type first, so every number comes before every string.
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is Timestamp && b is Timestamp -> compareValuesBy(a, b, { it.seconds }, { it.nanoseconds })
            else -> a.toString().compareTo(b.toString())
        }
    }

    /** The documents of [collectionPath] that pass [filters], ordered by [orders], then by id. */
    internal fun run(collectionPath: String, filters: List<(DocumentSnapshot) -> Boolean>, orders: List<Pair<String, Query.Direction>>): QuerySnapshot {
        val all = synchronized(documents) {
            documents.filterKeys { it.substringBeforeLast('/') == collectionPath }
                .map { (docPath, fields) -> DocumentSnapshot(DocumentReference(this, docPath), fields) }
        }
        val comparator = orders.fold(Comparator<DocumentSnapshot> { _, _ -> 0 }) { comparator, (field, direction) ->
            comparator.then { a, b -> compare(a.get(field), b.get(field)).let { if (direction == Query.Direction.DESCENDING) -it else it } }
        }
        return QuerySnapshot(all.filter { doc -> filters.all { it(doc) } && orders.all { doc.get(it.first) != null } }.sortedWith(comparator))
    }
}

enum class MetadataChanges { INCLUDE, EXCLUDE }

class FirebaseFirestoreException(message: String) : Exception(message)

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    private val collectionPath: String,
    private val filters: List<(DocumentSnapshot) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList()
) {
    enum class Direction { ASCENDING, DESCENDING }

    /** Documents whose [field] is set and not one of [values] (at most ten, as Firestore allows). */
    fun whereNotIn(field: String, values: List<Any>): Query {
        require(values.size <= 10) { "Invalid Query. 'not_in' filters support a maximum of 10 elements in the value array." }
        return Query(db, collectionPath, filters + { doc -> doc.get(field).let { it != null && it !in values } }, orders)
    }

    fun orderBy(field: String, direction: Direction) = Query(db, collectionPath, filters, orders + (field to direction))

    fun get(): Task<QuerySnapshot> = Tasks.call { run() }

    internal fun run() = db.run(collectionPath, filters, orders)

    /**
     * metadataChanges is ignored here; with INCLUDE, Firestore also delivers snapshots for
     * metadata-only changes such as pending writes, which never happen in this stub.
     */
    fun addSnapshotListener(metadataChanges: MetadataChanges, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        db.QueryListener(this, listener)

    /** A listener that is removed when [activity] stops. */
    fun addSnapshotListener(activity: Activity, metadataChanges: MetadataChanges, listener: EventListener<QuerySnapshot>): ListenerRegistration =
        addSnapshotListener(metadataChanges, listener).also { registration ->
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                // Only an activity that is a LifecycleOwner gets this observer, so a plain
                // Activity keeps its listener; Firestore removes an activity-scoped listener on
                // stop for any Activity.
                override fun onStop(owner: LifecycleOwner) = registration.remove()
            })
        }
}

class CollectionReference internal constructor(db: FirebaseFirestore, val path: String) : Query(db, path) {
    /** The document that holds this collection; null for a top-level collection. */
    val parent: DocumentReference?
        get() = path.substringBeforeLast('/', "").takeIf { it.isNotEmpty() }?.let { DocumentReference(db, it) }

    fun document(documentPath: String) = DocumentReference(db, "$path/${documentPath.trim('/')}")

    /** A new document with a generated id. */
    fun document() = document(UUID.randomUUID().toString().replace("-", "").take(20))
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, val path: String) {
    fun collection(collectionPath: String) = CollectionReference(db, "$path/${collectionPath.trim('/')}")

    override fun equals(other: Any?) = other is DocumentReference && other.path == path

    override fun hashCode() = path.hashCode()
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, internal val fields: Map<String, Any?>) {
    /** The value at a field path such as "user.uid". */
    fun get(field: String): Any? = field.split('.').fold(fields as Any?) { value, name -> (value as? Map<*, *>)?.get(name) }

    fun getString(field: String) = get(field) as String?

    fun getLong(field: String) = (get(field) as Number?)?.toLong()

    fun getTimestamp(field: String) = get(field) as Timestamp?

    /** The document as an object of [valueType]: each field into the property of its name. */
    fun <T> toObject(valueType: Class<T>): T? = Gson().run { fromJson(toJsonTree(fields), valueType) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

/** Writes that take effect together when the batch is committed. */
class WriteBatch internal constructor(private val db: FirebaseFirestore) {
    private val writes = mutableListOf<Pair<String, Map<String, Any?>?>>()

    fun set(documentRef: DocumentReference, data: Any) = apply { writes += documentRef.path to FirebaseFirestore.fields(data) }

    fun delete(documentRef: DocumentReference) = apply { writes += documentRef.path to null }

    internal fun apply() = db.write(writes)
}
