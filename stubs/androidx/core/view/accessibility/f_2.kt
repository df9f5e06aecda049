// Stands in for a renamed androidx.core internal (androidx.core.view.accessibility.f_2): the call a
// row makes on API 23+ to drop the touch feedback a recycled view drew, before it is coloured again.
package androidx.core.view.accessibility

import android.view.View

object f_2 {
    @JvmStatic
    fun m(view: View) {
        view.foreground = null
    }
}
