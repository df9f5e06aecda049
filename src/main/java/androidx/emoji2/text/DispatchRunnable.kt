package androidx.emoji2.text

import com.application.zomato.tabbed.fragment.TabsFragment

/**
 * App code that R8 moved into this package: a posted step whose [kind] picks the [target]. Kind 6:
 * a tab page's search bar shows its hints again, flipping from one to the next.
 */
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (target as TabsFragment).searchBar?.viewFlipper?.startFlipping()
        }
    }
}
