package androidx.appcompat.widget

import android.app.Activity

/** App code that R8 moved here: kind 5 (its one caller's) runs a step on the activity's main thread. */
class UiThreadRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        if (kind != 5) return
        (first as Activity).runOnUiThread(second as Runnable)
    }
}
