package com.google.firebase.firestore.remote

/** Stand-in for Firestore's watch/write stream contract (Firestore is not served): the states a stream moves through. */
interface Stream {
    enum class State { Initial, Starting, Open, Healthy, Error, Backoff }
}
