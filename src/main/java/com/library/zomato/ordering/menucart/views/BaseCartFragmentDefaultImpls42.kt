/*
 * Re-renders the cart from the fragment's current updateData only for true, and does nothing for
 * false or null.
 */
package com.library.zomato.ordering.menucart.views

internal class BaseCartFragmentDefaultImpls42(
    private val fragment: BaseCartFragment,
) : Function1<Boolean?, Unit> {
    override operator fun invoke(
        it: Boolean?,
    ) {
        if (it == true) {
            fragment.renderCart(fragment.updateData)
        }
    }
}
