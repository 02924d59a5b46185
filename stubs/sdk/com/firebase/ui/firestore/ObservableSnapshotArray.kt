// Part of the FirebaseUI Firestore stand-in (see FirestoreRecyclerAdapter.kt): a query's live
// results as a list. It listens to the query while it has listeners, and tells them each document
// that was added, changed, removed or moved since the last results, then that the data changed.
package com.firebase.ui.firestore

import com.firebase.ui.common.ChangeEventType
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

class ObservableSnapshotArray<T> internal constructor(
    private val query: Query,
    private val metadataChanges: MetadataChanges,
    private val modelClass: Class<T>
) {
    private val snapshots = mutableListOf<DocumentSnapshot>()
    private val listeners = mutableListOf<ChangeEventListener>()
    private var registration: ListenerRegistration? = null
    private var hasDataChanged = false

    val size: Int get() = snapshots.size

    operator fun get(index: Int): T = snapshots[index].toObject(modelClass)!!

    fun getSnapshot(index: Int) = snapshots[index]

    fun isListening(listener: ChangeEventListener) = listener in listeners

    /** A listener added to a list that already listens is first told the results it holds. */
    fun addChangeEventListener(listener: ChangeEventListener): ChangeEventListener {
        val wasListening = listeners.isNotEmpty()
        listeners += listener
        snapshots.forEachIndexed { index, snapshot -> listener.onChildChanged(ChangeEventType.ADDED, snapshot, index, -1) }
        if (hasDataChanged) listener.onDataChanged()
        if (!wasListening) {
            registration = query.addSnapshotListener(metadataChanges) { value, error ->
                if (value != null) onSnapshot(value) else if (error != null) listeners.toList().forEach { it.onError(error) }
            }
        }
        return listener
    }

    /** Without listeners the list stops listening and empties. */
    fun removeChangeEventListener(listener: ChangeEventListener) {
        listeners -= listener
        if (listeners.isEmpty()) {
            registration?.remove()
            registration = null
            hasDataChanged = false
            snapshots.clear()
        }
    }

    private fun onSnapshot(value: QuerySnapshot) {
        for (index in snapshots.indices.reversed()) {
            if (value.documents.none { it.reference == snapshots[index].reference }) {
                notify(ChangeEventType.REMOVED, snapshots.removeAt(index), -1, index)
            }
        }
        // Up to each index the list already holds the new results, so a document found is at or after it.
        value.documents.forEachIndexed { index, document ->
            val oldIndex = snapshots.indexOfFirst { it.reference == document.reference }
            if (oldIndex == -1) {
                snapshots.add(index, document)
                notify(ChangeEventType.ADDED, document, index, -1)
            } else {
                val old = snapshots.removeAt(oldIndex)
                snapshots.add(index, document)
                // A document that both moved and changed is reported here as MOVED and then
                // CHANGED, where FirebaseUI reports a modified document once: CHANGED at the same
                // index, MOVED at a new one.
                if (oldIndex != index) notify(ChangeEventType.MOVED, document, index, oldIndex)
                if (old.fields != document.fields) notify(ChangeEventType.CHANGED, document, index, index)
            }
        }
        hasDataChanged = true
        listeners.toList().forEach { it.onDataChanged() }
    }

    private fun notify(type: ChangeEventType, snapshot: DocumentSnapshot, newIndex: Int, oldIndex: Int) =
        listeners.toList().forEach { it.onChildChanged(type, snapshot, newIndex, oldIndex) }
}
