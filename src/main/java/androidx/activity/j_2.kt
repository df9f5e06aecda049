package androidx.activity

import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView

/**
 * A posted action on [b], picked by [a] (app code that R8 placed in this package). Only the kind
 * that the app posts is here: 18 brings a pill row back to its first pill.
 */
class j_2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            else -> (b as HorizontalPillView).scrollToPosition(0)
        }
    }
}
