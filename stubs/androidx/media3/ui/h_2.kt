// Stand-in for media3-ui's player control view under its R8-renamed name: the served view keeps the step
// [o] that it posts to refresh its progress private, and its settings popup [k] with its margin [l] and the step
// [q] that sizes that popup to its content; implementations do the work. Called members only.
package androidx.media3.ui

import android.content.Context
import android.widget.FrameLayout
import android.widget.PopupWindow

abstract class h_2(context: Context) : FrameLayout(context) {
    /** The settings popup shown over the controls. */
    lateinit var k: PopupWindow

    /** The gap kept between the settings popup and the view's edges. */
    @JvmField
    var l: Int = 0

    /** Refreshes the shown progress. */
    abstract fun o()

    /** Sizes the settings popup to its content. */
    abstract fun q()
}
