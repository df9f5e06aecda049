// FragmentStateAdapter's grace period (package-private in viewpager2) under the renamed names the runnable
// dispatcher futures.FixedActionRunnable uses: its flag (k) and the removal of stale fragments (B()).
package androidx.viewpager2.adapter

var FragmentStateAdapter.k: Boolean
    get() = mIsInGracePeriod
    set(value) {
        mIsInGracePeriod = value
    }

fun FragmentStateAdapter.B() = gcFragments()
