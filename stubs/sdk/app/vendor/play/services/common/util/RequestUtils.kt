// Stand-in for the REST helpers of Firebase Authentication (firebase-auth, not served here): a JSON
// post whose parsed answer, or the server's error message, goes to the callback; and a phone
// credential as the verifyPhoneNumber body. Posts go through the app's shared HTTP client (so its
// pref_api_server setting applies), found by name because the SDK is built before the app.
package app.vendor.play.services.common.util

import android.content.Context
import app.auth.fallback.ApiSettings
import app.auth.fallback.AuthCallback
import app.auth.fallback.JsonSerializable
import app.auth.fallback.VerifyPhoneNumberRequest
import com.google.firebase.auth.PhoneAuthCredential
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

object RequestUtils {
    private val gson = Gson()

    @JvmStatic
    fun post(url: String, body: Any, callback: Any, responseType: Class<*>, settings: ApiSettings) {
        val answer = callback as AuthCallback
        val json = if (body is JsonSerializable) body.toJson() else gson.toJson(body)
        val request = Request.Builder().url(url).post(json.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        client(checkNotNull(settings.context) { "no context" }).newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = answer.onError(e.toString())

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                if (response.isSuccessful) {
                    answer.onSuccess(gson.fromJson(text, responseType))
                } else {
                    val message = runCatching { JsonParser.parseString(text).asJsonObject.getAsJsonObject("error").get("message").asString }
                    answer.onError(message.getOrElse { "HTTP ${response.code}" })
                }
            }
        })
    }

    @JvmStatic
    fun toVerifyPhoneNumberRequest(credential: PhoneAuthCredential) = VerifyPhoneNumberRequest(credential.a, credential.b)

    private fun client(context: Context) = Class.forName("com.belmerix.launcher3.app.HttpClientInitializer")
        .getMethod("getInstance", Context::class.java).invoke(null, context) as Call.Factory
}
