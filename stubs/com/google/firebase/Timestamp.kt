// Stand-in for Firestore's Timestamp (firebase-firestore is not served): a point in time as
// seconds and nanoseconds since the epoch.
package com.google.firebase

data class Timestamp(val seconds: Long, val nanoseconds: Int)
