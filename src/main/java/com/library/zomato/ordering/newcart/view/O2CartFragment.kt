package com.library.zomato.ordering.newcart.view

import android.os.Bundle
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
import com.zomato.zdatakit.utils.Utils

/**
 * The delivery cart page (tag "O2CartFragment") inside the menu-cart screen: the cart page of the screen's
 * restaurant (the first of its init models), with the multi-restaurant cart's actions.
 */
class O2CartFragment : CartFullPageFragment() {

    /** Who carries out the cart's snippet actions: the screen that hosts the cart. */
    fun getSnippetInteraction(): ActionItemInteraction? = activity as? ActionItemInteraction

    /** The restaurants' menus the cart holds dishes of, as the screen opened it ([newInstance]). */
    val initModel: MultiMenuCartInitModel?
        get() = arguments?.getSerializable(ARG_INIT_MODEL) as? MultiMenuCartInitModel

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
