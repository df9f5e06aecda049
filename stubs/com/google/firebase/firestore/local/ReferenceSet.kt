// Stand-in for Cloud Firestore's reference set (Firestore is not served at a version that resolves): the document
// references of the targets, by key [a] and by target [b]; each change makes a new set. Called members only.
package com.google.firebase.firestore.local

class ReferenceSet {
    @JvmField
    var a: References = References(emptySet())

    @JvmField
    var b: References = References(emptySet())

    class References(val items: Set<b_2>) {
        /** The set with [reference] added. */
        fun b(reference: b_2): References = References(items + reference)

        /** The set with [reference] removed. */
        fun d(reference: b_2): References = References(items - reference)
    }
}
