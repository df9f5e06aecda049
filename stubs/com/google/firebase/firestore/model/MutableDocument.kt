// Stand-in for Cloud Firestore's document under its renamed members (Firestore is not served at a version that
// resolves): its key (a, the document's path) and fields. Called members only.
package com.google.firebase.firestore.model

class MutableDocument(@JvmField val a: String, val fields: Map<String, Any?> = emptyMap())
