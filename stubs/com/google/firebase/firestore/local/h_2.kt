// Stand-in for Cloud Firestore's local store under its R8-renamed name (Firestore is not served at a version that
// resolves; the app's Firestore stand-in keeps documents in memory): its mutation queue [c], whose start loads
// nothing here. Called members only.
package com.google.firebase.firestore.local

class h_2 {
    @JvmField
    val c: MutationQueue = MutationQueue()

    class MutationQueue {
        fun start() = Unit
    }
}
