// Stand-in for Sceneform's precondition checks (Sceneform is not served): renderables are touched on the UI
// thread only. Called members only.
package com.google.ar.sceneform.utilities

import android.os.Looper

object AndroidPreconditions {
    /** Throws unless called on the main (UI) thread. */
    @JvmStatic
    fun a() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the UI thread." }
    }
}
