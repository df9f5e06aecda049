// Stand-in for Cloud Firestore (firebase-firestore is not served): an in-memory store per Firebase
// app that keeps every document it is given, in order, so the app's writes can be read back.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, CollectionReference>()

    fun collection(collectionPath: String): CollectionReference =
        synchronized(collections) { collections.getOrPut(collectionPath) { CollectionReference(collectionPath) } }

    companion object {
        private val instances = HashMap<String, FirebaseFirestore>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFirestore =
            synchronized(instances) { instances.getOrPut(app.getName()) { FirebaseFirestore() } }
    }
}

class CollectionReference internal constructor(val path: String) {
    private val stored = ArrayList<Map<String, Any?>>()

    /** The documents added so far, as they were given. */
    val documents: List<Map<String, Any?>>
        get() = synchronized(stored) { stored.toList() }

    /** Stores a copy of data under a new document id. */
    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        synchronized(stored) { stored.add(HashMap(data)) }
        return Tasks.forResult(DocumentReference("$path/${UUID.randomUUID()}"))
    }
}

class DocumentReference internal constructor(val path: String)
