// Part of the FirebaseUI Firestore stand-in (see FirestoreRecyclerAdapter.kt).
package com.firebase.ui.firestore

import androidx.lifecycle.LifecycleOwner
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query

class FirestoreRecyclerOptions<T> private constructor(val snapshots: ObservableSnapshotArray<T>, val owner: LifecycleOwner?) {
    class Builder<T> {
        private var snapshots: ObservableSnapshotArray<T>? = null
        private var owner: LifecycleOwner? = null

        /** The query's documents, each read into a [modelClass] object. */
        fun setQuery(query: Query, metadataChanges: MetadataChanges, modelClass: Class<T>) =
            apply { snapshots = ObservableSnapshotArray(query, metadataChanges, modelClass) }

        /** The adapter listens while [owner] is started. */
        fun setLifecycleOwner(owner: LifecycleOwner?) = apply { this.owner = owner }

        fun build() = FirestoreRecyclerOptions(checkNotNull(snapshots) { "setQuery first" }, owner)
    }
}
