package androidx.work.impl.foreground

import android.view.View
import com.zomato.library.locations.search.ui.LocationSearchActivity

/**
 * A posted action picked by [b] (app code that R8 placed in this package). Only the kind that the
 * app posts is here: 5 closes the location search's overlay if it is still open once the screen
 * has settled, on [c], the screen while it is still alive; [d] set leaves the overlay as it is.
 */
class b_2(@JvmField val a: Any?, @JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Boolean) : Runnable {
    override fun run() {
        when (b) {
            else -> {
                val activity = a as LocationSearchActivity
                if (!d && activity.binding.searchOverlay.visibility == View.VISIBLE) {
                    (c as LocationSearchActivity).onBackPressed()
                }
            }
        }
    }
}
