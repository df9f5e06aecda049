package androidx.work.impl.foreground

import android.view.View
import com.zomato.library.locations.search.ui.LocationSearchActivity

/**
 * A posted action picked by [kind] (app code that R8 placed in this package). Only the kind that the
 * app posts is here: 5 closes the location search's overlay if it is still open once the screen
 * has settled, on [liveTarget], the screen while it is still alive; [keepOverlay] set leaves the overlay as it is.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val liveTarget: Any?, @JvmField val keepOverlay: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val activity = target as LocationSearchActivity
                if (!keepOverlay && activity.binding.searchOverlay.visibility == View.VISIBLE) {
                    (liveTarget as LocationSearchActivity).onBackPressed()
                }
            }
        }
    }
}
