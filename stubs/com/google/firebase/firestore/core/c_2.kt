// Stand-in for Firestore's listener that hands a query's events on (Firestore is not served): the listener told
// about each event ([b]) unless it was muted ([c]). Called members only.
package com.google.firebase.firestore.core

import com.google.firebase.firestore.FirebaseFirestoreException

class c_2(@JvmField val b: EventListener) {
    @JvmField
    var c: Boolean = false

    fun interface EventListener {
        fun a(value: Any?, error: FirebaseFirestoreException?)
    }
}
