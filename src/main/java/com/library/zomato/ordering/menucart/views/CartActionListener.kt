package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The screen that shows the cart, as the cart reaches it: the next step after the cart button (login, phone,
 * promos, instructions ...), the cart's state and its rows.
 */
interface CartActionListener {

    /** Opens what the cart's next step asks for (login, phone, wallet, promos, customisations ...). */
    fun handleCartNextAction(cartNextActionData: CartNextActionData)

    fun openAddPhone(bundle: Bundle?)

    fun refreshCart()

    fun resetCart()

    fun onCartStatusChanged(status: Resource.Status)

    fun onCartEmptied()

    /** Closes the screen when nothing is left for it to show. */
    fun finishIfRequired()

    fun hideCartAndRefreshMenu()

    fun isCartVisible(): Boolean

    fun isCartExpanded(): Boolean?

    fun onCartVisibilityChanged(visible: Boolean?)

    fun onCartHidden()

    fun onCartLoaded()

    fun onCartSynced()

    fun onCartButtonClicked()

    fun onBottomButtonClicked(buttons: BottomButtons?)

    /** Adds the offer's free dish to the cart. */
    fun addFreebieItem()

    /** The rows the cart shows now. */
    fun getData(): List<UniversalRvData>

    /** Runs the step the host held back until the cart's views were laid out; a host that holds none does nothing. */
    fun performPendingAction() {}
}
