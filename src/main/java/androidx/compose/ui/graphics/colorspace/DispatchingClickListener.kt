package androidx.compose.ui.graphics.colorspace

import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

/**
 * A click listener that R8 merged into a library package; [kind] picks its owner and [target]
 * is cast to it. 6: the "set location" button of the home screen's no-content view (a place the
 * app does not serve) asks for another location.
 */
class DispatchingClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> (target as HomeActivity).showLocationPrompt()
        }
    }
}
