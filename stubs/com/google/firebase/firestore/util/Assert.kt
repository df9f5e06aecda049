package com.google.firebase.firestore.util

/** Stand-in for Firestore's internal assertions (renamed; Firestore is not served). */
object Assert {
    /** Fails with [message] when [condition] does not hold. */
    @JvmStatic
    fun b(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, *args))
    }
}
