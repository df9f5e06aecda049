package com.library.zomato.ordering.home.bounceback

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Brings the user back to a place on a home list when they return to the page: [bounceBackData] is the pending
 * bounce-back action (scroll to a snippet, add a rail after it), run once by [onBounceBack] when it is due and the
 * page is resumed. Scroll tasks for [recyclerView] are posted on [handler].
 */
class BounceBackManagerImpl(
    var lifecycle: Lifecycle?,
    var recyclerView: RecyclerView?,
    var onBounceBack: ((ActionItemData) -> Unit)? = null,
) {
    val handler: Handler? = Handler(Looper.getMainLooper())

    var bounceBackData: ActionItemData? = null

    /** Set once the scheduled time of the bounce back has come. */
    var isDue: Boolean = false

    companion object {
        /** The scheduled time has come: the bounce back is due and runs now if the page is resumed. */
        @JvmStatic
        fun onScheduledRun(manager: BounceBackManagerImpl) {
            manager.isDue = true
            evaluate(manager)
        }

        /** Runs the pending action once, when it is due and the page is at least resumed; else it waits. */
        @JvmStatic
        fun evaluate(manager: BounceBackManagerImpl) {
            if (!manager.isDue) return
            if (manager.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true) return
            val action = manager.bounceBackData ?: return
            manager.bounceBackData = null
            manager.isDue = false
            manager.onBounceBack?.invoke(action)
        }
    }
}
