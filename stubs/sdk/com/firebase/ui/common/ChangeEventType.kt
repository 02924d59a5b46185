// Part of the FirebaseUI Firestore stand-in (see ../firestore/FirestoreRecyclerAdapter.kt): how a
// query's result list changed.
package com.firebase.ui.common

enum class ChangeEventType { ADDED, CHANGED, REMOVED, MOVED }
