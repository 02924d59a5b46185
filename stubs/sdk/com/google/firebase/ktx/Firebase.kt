// Stand-in for firebase-common-ktx: the receiver of the Firebase.auth / Firebase.functions extensions.
package com.google.firebase.ktx

object Firebase
