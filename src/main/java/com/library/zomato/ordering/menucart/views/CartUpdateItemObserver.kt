/*
 * Refreshes the menu's floating cart button when a cart item changes. If no items are selected and
 * neither scrolling content nor search is visible, it only resets the button state and stops.
 * Otherwise it converts the order item, plays the add or remove Lottie animation when both
 * animations are configured, and then passes the update to the mini-cart list helper.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateState

internal class CartUpdateItemObserver(val menuFragment: MenuFragment) : (CartUpdateItemData) -> Unit {
    override fun invoke(data: CartUpdateItemData) {
        menuFragment.apply {
            val selectedItems = viewModel?.getMenuCartRepo()?.selectedItems
            // All three conditions must hold for the early reset. With items in the cart, or with
            // scrolling content or search visible, the flow continues to the animated update.
            if (selectedItems.isNullOrEmpty() && viewModel?.scrollingContentAvailable() != true && viewModel?.isSearchVisible() != true) {
                if (isArMenu()) {
                    findMenuButton()?.updateState(source = "ar_menu")
                } else {
                    findMenuButton()?.updateState()
                }
                return
            }
            // If the conversion returns null, the call ends without touching the button or the
            // list.
            val cartOrderItem = viewModel?.toCartItemData(data.orderItem) ?: return
            findMenuButton()?.apply {
                val updateData = CartOrderUpdateItemData(data.cartUpdateState, cartOrderItem)
                val updateState = updateData.cartUpdateState

                binding.run {
                    // Both animations are stopped first so an earlier add or remove animation does
                    // not overlap the one started below.
                    addAnimation?.cancelAnimation()
                    removeAnimation?.cancelAnimation()
                }

                val addAnimationData = miniCartConfig?.checkoutButtonConfig?.addItemImage?.animationData
                if (addAnimationData != null) {
                    val removeAnimationData = miniCartConfig?.checkoutButtonConfig?.removeItemImage?.animationData
                    if (removeAnimationData != null) {
                        // MODIFY uses the add animation. Any other state plays nothing, but the
                        // list below is still updated.
                        when (updateState) {
                            CartUpdateState.ADD, CartUpdateState.MODIFY -> {
                                binding.addAnimation?.setVisibility(View.VISIBLE)
                                binding.removeAnimation?.setVisibility(View.GONE)
                                binding.addAnimation?.playLottieAnimation()
                            }
                            CartUpdateState.REMOVE -> {
                                binding.addAnimation?.setVisibility(View.GONE)
                                binding.removeAnimation?.setVisibility(View.VISIBLE)
                                binding.removeAnimation?.playLottieAnimation()
                            }
                            else -> {}
                        }
                    }
                }
                miniCartRvHelper?.updateCartOrderItem(adapter, updateData)
            }
        }
    }
}
