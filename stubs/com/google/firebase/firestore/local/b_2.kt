// Stand-in for Cloud Firestore's document reference under its R8-renamed name (Firestore is not served at a version
// that resolves): a document key held by one target. Called members only.
package com.google.firebase.firestore.local

data class b_2(val key: Any, val targetId: Int)
