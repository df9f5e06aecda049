// Stand-in for Cloud Firestore's signed-in user under its renamed name (Firestore is not served).
package com.google.firebase.firestore.auth

/** The user Firestore requests are made for; [uid] is null when no one is signed in. */
class c_2(val uid: String?)
