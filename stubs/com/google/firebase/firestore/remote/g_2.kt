// Stand-in for Firestore's datastore under its R8-renamed name (Firestore is not served): the response headers
// [e] that its streams log when debug logging is on. Called members only.
package com.google.firebase.firestore.remote

object g_2 {
    @JvmField
    val e: Set<String> = setOf("date", "x-google-backends", "x-google-netmon-label", "x-google-service", "x-google-gfe-request-trace")
}
