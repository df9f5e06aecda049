// Stand-in for Cloud Firestore's value listener under its renamed name (Firestore is not served). Called members only.
package com.google.firebase.firestore.util

fun interface f_2<T> {
    fun a(value: T)
}
