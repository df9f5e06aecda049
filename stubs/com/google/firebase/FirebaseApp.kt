// Stand-in for Firebase's FirebaseApp (firebase-common does not resolve here): a named Firebase
// app, as the key that the Firestore stand-in keeps its data under, with the process's application context.
package com.google.firebase

import android.app.ActivityThread
import android.content.Context

class FirebaseApp internal constructor(private val name: String) {
    fun getName(): String = name

    /** The process's application, as the SDK keeps it from initializeApp. */
    val applicationContext: Context
        get() = ActivityThread.currentApplication()

    companion object {
        private val apps = HashMap<String, FirebaseApp>()

        /** The app of this name; the stand-in registers it on first ask. */
        @JvmStatic
        fun getInstance(name: String): FirebaseApp = synchronized(apps) { apps.getOrPut(name) { FirebaseApp(name) } }
    }
}
