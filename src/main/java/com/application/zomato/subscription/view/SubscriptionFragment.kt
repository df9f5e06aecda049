package com.application.zomato.subscription.view

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The subscription page: its snippets' click actions are resolved by its [viewModel]; [rootView]
 * is the page's view while it has one.
 */
class SubscriptionFragment : Fragment() {

    /** Runs the page's click actions on its screen. */
    inner class ViewModel {
        fun resolveAction(action: ActionItemData?) {
            action ?: return
            CrystalActionHandler.performAction(action, activity, context = context)
        }
    }

    var viewModel: ViewModel? = ViewModel()

    val rootView: View?
        get() = view

    companion object
}
