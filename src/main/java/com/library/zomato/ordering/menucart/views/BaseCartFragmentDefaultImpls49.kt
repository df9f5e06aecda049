/*
 * Triggers a back press on the host activity, but only when a view model exists and its cart repo
 * reports the cart active; otherwise nothing happens.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls49(
    private val fragment: BaseCartFragment,
) : Function1<Void?, Unit> {
    override operator fun invoke(
        it: Void?,
    ) {
        fragment.cartViewModel?.let { vm ->
            if (vm.cartRepo.isCartActive()) {
                fragment.hostActivity?.onBackPressed()
            }
        }
    }
}
