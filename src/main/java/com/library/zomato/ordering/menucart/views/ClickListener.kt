/*
 * Routes a view click to one of several screens or a view model, chosen by the integer type fixed
 * at construction. Each branch casts the target to the class that type expects, so a listener
 * built with a mismatched pair throws on click. Types 0 to 4 close or dismiss cart, sheet or
 * customization UI, or forward an action button press. Any other type handles the menu button on a
 * menu fragment.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.healthy.viewmodel.HealthyViewModel

class ClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as BaseCartFragment).run {
                    // Does nothing when the host activity is missing, finishing or destroyed;
                    // otherwise the cart is marked closed before the back press.
                    getHostActivity()?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                        getCartViewModel()?.setCartOpen(false)
                        onBackPressed()
                    }
                }
            }
            1 -> {
                (target as BottomSheetHelperActivity).onCloseClicked()
            }
            2 -> {
                (target as MenuCartActivity).hideCart()
            }
            3 -> {
                (target as HealthyViewModel).onActionButtonClicked()
            }
            4 -> {
                (target as MenuCustomizationFragment).run {
                    // A fragment that is not added, or whose activity is finishing or destroyed,
                    // leaves the mini cart sheet open.
                    if (isAdded) {
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                            miniCartSheetFragment?.dismissSheet()
                        }
                    }
                }
            }
            else -> {
                (target as MenuFragment).run {
                    // An expanded menu button is collapsed, with an ar_menu source when AR menu is
                    // on; otherwise the fab animation and the fab helper's pending handler work
                    // are stopped. updateMenuState(false) runs in both cases.
                    if (getMenuButton()?.isExpanded == true) {
                        if (isArMenuEnabled()) {
                            getMenuButton()?.collapse(source = "ar_menu")
                        } else {
                            getMenuButton()?.collapse()
                        }
                    } else {
                        getMenuFab()?.cancelAnimation()
                        getFabHelper()?.let {
                            it.callback?.onUpdate(null)
                            it.handler.removeCallbacksAndMessages(null)
                        }
                    }
                    updateMenuState(false)
                }
            }
        }
    }
}
