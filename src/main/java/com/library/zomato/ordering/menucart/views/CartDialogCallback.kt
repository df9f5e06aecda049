/*
 * Forwards posted cart dialog data to the fragment so it can show that dialog.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData

internal class CartDialogCallback(
    private val fragment: BaseCartFragment
) : (CartDialogData) -> Unit {

    override fun invoke(it: CartDialogData) {
        fragment.showCartDialog(it)
    }
}
