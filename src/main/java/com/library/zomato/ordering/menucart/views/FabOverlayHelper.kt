package com.library.zomato.ordering.menucart.views

import android.os.Handler
import android.os.Looper
import android.view.View

/** The layer the menu shows behind its open floating menu ([overlay]) and the handler that runs its delayed steps. */
class FabOverlayHelper(val overlay: FabOverlay?) {

    val handler: Handler = Handler(Looper.getMainLooper())

    /** Hears the floating menu's pending step; an update with no data stops it. */
    fun interface Callback {
        fun onUpdate(data: Any?)
    }

    var callback: Callback? = null

    /** The dimmed layer over the menu ([rootView]); dismissing it hides it, then runs [onDismissed]. */
    class FabOverlay(val rootView: View?) {
        fun dismiss(onDismissed: Runnable?) {
            rootView?.visibility = View.GONE
            onDismissed?.run()
        }
    }
}
