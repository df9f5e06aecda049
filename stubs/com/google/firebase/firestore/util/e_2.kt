// Stand-in for Cloud Firestore's Function under its renamed name (Firestore is not served at a version that
// resolves): a step from an input to a value. Called members only.
package com.google.firebase.firestore.util

interface e_2 {
    fun apply(input: Any?): Any?
}
