// Stand-in for Firebase's Kotlin entry point (see FirebaseApp).
package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

object Firebase

/** The Firebase app of this name. */
fun Firebase.app(name: String): FirebaseApp = FirebaseApp.getInstance(name)
