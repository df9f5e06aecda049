package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.utils.GlobalStateHandler

/**
 * Last start-up step of the menu and cart screen, posted from onCreate; [kind] 1: a result that arrived before
 * the view model existed is delivered now, and a screen opened for the cart ("go_to_cart") opens it.
 */
class MenuCartSetupRunnable(private val activity: MenuCartActivity, private val kind: Int) : Runnable {

    override fun run() {
        val viewModel = activity.viewModel ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        when (kind) {
            1 -> {
                if (GlobalStateHandler.hasPendingActivityResult) {
                    GlobalStateHandler.pendingActivityResult?.let { viewModel.onActivityResult(it) }
                    GlobalStateHandler.hasPendingActivityResult = false
                    GlobalStateHandler.pendingActivityResult = null
                }
                if ((activity.initModel as? MenuCartInitModel)?.goToCart == true) {
                    activity.openCart(CartMode.FOREGROUND, true)
                }
            }
        }
    }
}
