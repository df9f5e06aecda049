// Stand-in for Firebase App Check's token result (firebase-appcheck-interop is not served).
package com.google.firebase.appcheck

abstract class AppCheckTokenResult {
    /** The App Check token. */
    abstract fun a(): String
}
