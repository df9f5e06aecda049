package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import java.util.HashMap

/**
 * Runs the duplicate-view animation for a cart item at most once per non-null id. The view model's
 * animationEnabledMap records ids that have already been animated, and data whose
 * shouldShowAnimation is not true is ignored.
 */
class CartSetupObserversLambda5(private val fragment: CartFragment) :
    Function1<Pair<String?, com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData?>, Unit> {
    override fun invoke(it: Pair<String?, com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData?>) {
        val data: com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData? = it.second
        if (data != null) {
            val id: String? = it.first
            val canRunAnimation: Boolean = data.shouldShowAnimation == true
            if (canRunAnimation) {
                val cartFragmentViewModel: CartFragmentViewModel? = fragment.viewModel
                // An id marked false has already been animated
                if (cartFragmentViewModel?.animationEnabledMap?.get(id) != false) {
                    fragment.duplicateViewAnimator.animateDuplicateView(data)
                    if (id != null) {
                        val viewModel: CartFragmentViewModel? = fragment.viewModel
                        if (viewModel != null) {
                            val map: HashMap<String, Boolean>? = viewModel.animationEnabledMap
                            if (map != null) {
                                // Marking the id after starting the animation makes later
                                // emissions for it skip, so two emissions for "a" animate only
                                // once.
                                map[id] = false
                            }
                        }
                    }
                }
            }
        }
    }
}
