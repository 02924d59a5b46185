// Part of the FirebaseUI Firestore stand-in (see FirestoreRecyclerAdapter.kt).
package com.firebase.ui.firestore

import com.firebase.ui.common.ChangeEventType
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException

interface ChangeEventListener {
    /** One document of the list was added, changed, removed or moved. */
    fun onChildChanged(type: ChangeEventType, snapshot: DocumentSnapshot, newIndex: Int, oldIndex: Int)

    /** The list holds all of the query's latest results. */
    fun onDataChanged()

    fun onError(e: FirebaseFirestoreException)
}
