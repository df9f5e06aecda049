/*
 * Defines three Runnables that switch a progress loader on or off when run. The two list variants,
 * for the home list and SearchV14 fragments, read the position from a shared Ref.IntRef only at
 * run time, set the loader flag on a ResCardV2Type3Data item there, and notify the adapter with a
 * ProgressLoaderPayload. The third either runs a callback or hides a button.
 */
package com.library.zomato.ordering.home

import android.view.View
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.ProgressLoaderPayload
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3Data
import kotlin.jvm.internal.Ref

class ProgressLoaderRunnable(
    private val fragment: HomeListFragment,
    private val position: Ref.IntRef,
    private val showProgressLoader: Boolean
) : Runnable {

    override fun run() {
        // Returns without doing anything when the fragment has no activity or the activity is
        // finishing or destroyed, so a late post does not touch a screen that is going away.
        val activity = fragment.activity ?: return
        if (activity.isFinishing.or(activity.isDestroyed)) return

        // The IntRef is read now, not at construction, so any change made to it before this runs
        // takes effect. An index of -1, or one equal to the item count, skips the update.
        if (position.element > -1 && position.element < fragment.getAdapter().getItemCount()) {
            val items = fragment.getAdapter().items
            val item = ListUtils2.getSafely(position.element, items)
            (item as? ResCardV2Type3Data)?.let { snippetData ->
                snippetData.setShowProgressLoader(showProgressLoader)
            }
            // This notify runs for any in-range position, even when the item is not a
            // ResCardV2Type3Data and so had no flag set.
            fragment.getAdapter().notifyItemChanged(position.element, ProgressLoaderPayload(showProgressLoader))
        }
    }
}

class ProgressLoaderRunnableOrder(
    private val fragment: SearchV14Fragment,
    private val position: Ref.IntRef,
    private val showProgressLoader: Boolean
) : Runnable {

    override fun run() {
        val activity = fragment.activity ?: return
        if (activity.isFinishing.or(activity.isDestroyed)) return

        // Uses the same run-time read of the IntRef and the same bounds as the home variant, but
        // against the SearchV14 adapter.
        if (position.element > -1 && position.element < fragment.getAdapter().getItemCount()) {
            val items = fragment.getAdapter().items
            val item = ListUtils2.getSafely(position.element, items)
            (item as? ResCardV2Type3Data)?.let { snippetData ->
                snippetData.setShowProgressLoader(showProgressLoader)
            }
            fragment.getAdapter().notifyItemChanged(position.element, ProgressLoaderPayload(showProgressLoader))
        }
    }
}


class ProgressLoaderRunnableFeatures(
    private val buttonView: View,
    private val animationEndLambda: Function0<Unit>,
    private val showProgressLoader: Boolean
) : Runnable {

    override fun run() {
        // When showing, the button is left as it is and only the callback runs; when hiding, the
        // button goes GONE and the callback is not called.
        if (showProgressLoader) {
            animationEndLambda.invoke()
        } else {
            buttonView.visibility = View.GONE
        }
    }
}
