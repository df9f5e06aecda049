package androidx.activity

import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView

/**
 * A posted action on [target], picked by [kind] (app code that R8 placed in this package). Only the kind
 * that the app posts is here: 18 brings a pill row back to its first pill.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as HorizontalPillView).scrollToPosition(0)
        }
    }
}
