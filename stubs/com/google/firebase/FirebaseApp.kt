// Stand-in for Firebase's FirebaseApp (firebase-common does not resolve here): a named Firebase
// app, only as the key that the Firestore stand-in keeps its data under.
package com.google.firebase

class FirebaseApp internal constructor(private val name: String) {
    fun getName(): String = name

    companion object {
        private val apps = HashMap<String, FirebaseApp>()

        /** The app of this name; the stand-in registers it on first ask. */
        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) { apps.getOrPut(name) { FirebaseApp(name) } }
    }
}
