/*
 * Reacts to a signal whose value is ignored by either publishing an empty-cart event or fetching
 * cart data again.
 */
package com.library.zomato.ordering.menucart.views

internal class CartEmptyCheckCallback(
    private val fragment: BaseCartFragment
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        fragment.getCartViewModel()?.apply {
            if (cartRepo.cartDataProvider.isCartEmpty()) {
                emptyCartLiveData.setValue(null)
            } else {
                cartRepo.fetchOrFetchReset()
            }
        }
    }
}
