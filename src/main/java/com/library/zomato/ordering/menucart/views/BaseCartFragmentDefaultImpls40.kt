/*
 * Shows the cart button for true or null and sets it to GONE only for false.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

internal class BaseCartFragmentDefaultImpls40(
    private val fragment: BaseCartFragment,
) : Function1<Boolean?, Unit> {
    override operator fun invoke(
        it: Boolean?,
    ) {
        fragment.cartButton.visibility = if (it != false) View.VISIBLE else View.GONE
    }
}
