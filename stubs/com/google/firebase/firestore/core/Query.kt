// Stand-in for Cloud Firestore's query (Firestore is not served at a version that resolves): whether a document
// matches it (d): it lies in the query's collection and has every field equal to the query's values.
// Called members only.
package com.google.firebase.firestore.core

import com.google.firebase.firestore.model.MutableDocument

class Query(private val collectionPath: String, private val equalTo: Map<String, Any?> = emptyMap()) {
    fun d(document: MutableDocument): Boolean =
        document.a.substringBeforeLast('/') == collectionPath && equalTo.all { (k, v) -> document.fields[k] == v }
}
