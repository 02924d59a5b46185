// Stand-in for FirebaseUI's Firestore adapter (com.firebaseui:firebase-ui-firestore), which needs
// Cloud Firestore and is not used from Maven here: a RecyclerView adapter over a query's live
// results from the Firestore stand-in. Each change to the results becomes the matching
// notifyItem* call; with a lifecycle owner it listens from ON_START to ON_STOP.
package com.firebase.ui.firestore

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.firebase.ui.common.ChangeEventType
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException

abstract class FirestoreRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(private var options: FirestoreRecyclerOptions<T>) :
    RecyclerView.Adapter<VH>(), ChangeEventListener, DefaultLifecycleObserver {

    var snapshots: ObservableSnapshotArray<T> = options.snapshots
        private set

    init {
        options.owner?.lifecycle?.addObserver(this)
    }

    fun startListening() {
        if (!snapshots.isListening(this)) snapshots.addChangeEventListener(this)
    }

    fun stopListening() {
        snapshots.removeChangeEventListener(this)
        notifyDataSetChanged()
    }

    override fun onStart(owner: LifecycleOwner) = startListening()

    override fun onStop(owner: LifecycleOwner) = stopListening()

    override fun onDestroy(owner: LifecycleOwner) = owner.lifecycle.removeObserver(this)

    /** Swaps the query: the adapter listens to the new one if it listened to the old one. */
    fun updateOptions(options: FirestoreRecyclerOptions<T>) {
        val wasListening = snapshots.isListening(this)
        this.options.owner?.lifecycle?.removeObserver(this)
        stopListening()
        this.options = options
        snapshots = options.snapshots
        options.owner?.lifecycle?.addObserver(this)
        if (wasListening) startListening()
    }

    fun getItem(position: Int): T = snapshots[position]

    override fun getItemCount() = if (snapshots.isListening(this)) snapshots.size else 0

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, getItem(position))

    abstract fun onBindViewHolder(holder: VH, position: Int, model: T)

    override fun onChildChanged(type: ChangeEventType, snapshot: DocumentSnapshot, newIndex: Int, oldIndex: Int) {
        when (type) {
            ChangeEventType.ADDED -> notifyItemInserted(newIndex)
            ChangeEventType.CHANGED -> notifyItemChanged(newIndex)
            ChangeEventType.REMOVED -> notifyItemRemoved(oldIndex)
            ChangeEventType.MOVED -> notifyItemMoved(oldIndex, newIndex)
        }
    }

    override fun onDataChanged() {}

    /**
     * Ignores the error, where FirebaseUI's adapter logs it as a warning.
     */
    override fun onError(e: FirebaseFirestoreException) {}
}
