// Stand-in for Cloud Functions for Firebase (callable functions), which are not served here. The
// backend is the in-memory [CloudFunctionsBackend]: each callable does its work on that state, and
// a name it does not know fails with NOT_FOUND, as a missing function does.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class HttpsCallableResult internal constructor(val data: Any?)

class FirebaseFunctionsException(message: String, val code: Code) : Exception(message) {
    enum class Code { NOT_FOUND, INVALID_ARGUMENT, UNAUTHENTICATED, PERMISSION_DENIED, INTERNAL }
}

class HttpsCallableReference internal constructor(private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> = Tasks.call {
        val function = CloudFunctionsBackend.functions[name]
            ?: throw FirebaseFunctionsException("NOT_FOUND: $name", FirebaseFunctionsException.Code.NOT_FOUND)
        // The function gets the caller's object itself and its result is handed back as is, not
        // encoded to JSON and decoded as the Firebase callable protocol does.
        HttpsCallableResult(function(data))
    }

    fun call(): Task<HttpsCallableResult> = call(null)
}

class FirebaseFunctions private constructor() {
    fun getHttpsCallable(name: String) = HttpsCallableReference(name)

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(): FirebaseFunctions = instance
    }
}
