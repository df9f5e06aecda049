// Stand-in for Cloud Firestore's exponential backoff under its R8-renamed name (Firestore is not served): when
// its last attempt started. Called members only.
package com.google.firebase.firestore.util

class d_2 {
    /** When the last attempt started, in milliseconds since the epoch. */
    @JvmField
    var h: Long = 0L
}
