package com.library.zomato.ordering.newcart.view

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.NewCartButton
import android.os.Bundle
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
import com.zomato.zdatakit.utils.Utils

/** The delivery cart page (tag "O2CartFragment") inside the menu-cart screen. */
class O2CartFragment : Fragment() {

    /** Who carries out the cart's snippet actions: the screen that hosts the cart. */
    fun getSnippetInteraction(): ActionItemInteraction? = activity as? ActionItemInteraction

    /** The restaurants' menus the cart holds dishes of, as the screen opened it ([newInstance]). */
    val initModel: MultiMenuCartInitModel?
        get() = arguments?.getSerializable(ARG_INIT_MODEL) as? MultiMenuCartInitModel

    /** Whether the cart is in front (shown) or kept in the background while hidden. */
    var cartMode: CartMode = CartMode.FOREGROUND
        private set

    fun updateMode(mode: CartMode) {
        cartMode = mode
    }

    /** The cart page's state: whether its full-page loader shows. */
    class O2CartViewModel {
        val pageLoader = MutableLiveData(false)

        fun updatePageLoader(show: Boolean) {
            pageLoader.value = show
        }
    }

    var cartViewModel: O2CartViewModel? = O2CartViewModel()

    /** The cart's place-order button, once the page has one. */
    var cartButton: NewCartButton? = null

    /** Runs an action of the cart page (its header button). */
    fun handleCartClickAction(clickAction: ActionItemData?) {
        Utils.handleAction(context, clickAction, arguments)
    }

    companion object {
        private const val ARG_INIT_MODEL = "init_model"

        fun newInstance(initModel: MultiMenuCartInitModel): O2CartFragment = O2CartFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
        }
    }
}
