package com.google.firebase.firestore.remote

import com.google.firebase.firestore.core.OnlineState
import android.util.Log

/**
 * Stand-in for Firestore's online-state tracker (renamed; Firestore is not served): the state the client is in
 * ([a]) and the pending timeout task ([c]) that moves an UNKNOWN client OFFLINE.
 */
class t {
    @JvmField
    var a: OnlineState = OnlineState.UNKNOWN

    @JvmField
    var c: Runnable? = null

    /** Logs why the client is considered offline. */
    fun a(reason: String) {
        Log.d("OnlineStateTracker", reason)
    }

    /** Moves the client to [state]. */
    fun b(state: OnlineState) {
        a = state
    }
}
