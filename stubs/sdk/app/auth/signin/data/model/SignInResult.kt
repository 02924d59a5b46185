// Stand-in for FirebaseUI Auth's sign-in result (com.firebaseui:firebase-ui-auth, not served here)
// under the name the tree's result contract uses: the screen's result code and its response.
package app.auth.signin.data.model

import com.firebase.ui.auth.IdpResponse

/**
 * Unlike FirebaseUI's result, this exposes no getters of its own, just the two values.
 */
class SignInResult(val resultCode: Int, val idpResponse: IdpResponse?)
