// Stand-in for Firebase Authentication's own user and sign-in result (firebase-auth, not served
// here), as plain holders.
package com.google.firebase.auth.internal

import com.google.firebase.FirebaseApp

/** A signed-in user of [app]. */
class zzx(val app: FirebaseApp?, val uid: String, val email: String?)

/** The result of a sign-in or link: its user. */
class zzr(val user: zzx)
