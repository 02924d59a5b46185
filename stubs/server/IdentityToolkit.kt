// Stand-in for the identitytoolkit REST API that the Firebase Auth fallback posts to
// (www.googleapis.com/identitytoolkit/v3/relyingparty/<call> and identitytoolkit.googleapis.com/v2/<call>):
// a plain sign-in server. An account signed up with an e-mail signs in with its password; a wrong
// password, an unknown or taken e-mail and any other call are refused with the API's error body.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import java.security.MessageDigest
import java.util.UUID

class IdentityToolkit {
    private class Account(val localId: String, val email: String?, val passwordHash: String?)

    /**
     * Accounts live only in this map, so they vanish with the server. No API key is asked for,
     * though the real API requires one.
     */
    private val accounts = mutableMapOf<String, Account>()

    @Synchronized
    fun answer(path: String, body: String): MockResponse {
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
        val email = request.get("email")?.takeUnless { it.isJsonNull }?.asString
        val password = request.get("password")?.takeUnless { it.isJsonNull }?.asString
        return when (path.substringAfterLast('/')) {
            "signupNewUser" -> when {
                email != null && email in accounts -> error("EMAIL_EXISTS")
                email != null && (password == null || password.length < 6) -> error("WEAK_PASSWORD : Password should be at least 6 characters")
                else -> signedIn(Account(UUID.randomUUID().toString(), email, password?.let(::hash)).also { if (email != null) accounts[email] = it })
            }
            "verifyPassword" -> {
                val account = accounts[email] ?: return error("EMAIL_NOT_FOUND")
                if (password == null || account.passwordHash != hash(password)) error("INVALID_PASSWORD") else signedIn(account, registered = true)
            }
            else -> error("OPERATION_NOT_ALLOWED")
        }
    }

    private fun signedIn(account: Account, registered: Boolean = false): MockResponse = json(200, JsonObject().apply {
        addProperty("localId", account.localId)
        addProperty("email", account.email)
        // A random UUID, not a signed JWT as the real API issues, so nothing can verify it.
        addProperty("idToken", UUID.randomUUID().toString())
        addProperty("refreshToken", UUID.randomUUID().toString())
        addProperty("expiresIn", "3600")
        if (registered) addProperty("registered", true)
    })

    private fun error(message: String) = json(400, JsonObject().apply {
        add("error", JsonObject().apply { addProperty("code", 400); addProperty("message", message) })
    })

    private fun json(code: Int, body: JsonObject) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun hash(password: String) = MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
}
