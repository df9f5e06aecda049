/*
 * Reacts to observed values for one of several menu and cart fragments. The branch number given at
 * construction decides which fragment type the fragment argument is cast to and how the value is
 * applied. onChanged dispatches to one handler per branch: 0 for a checkout button, 1 for an
 * add-on bottom button, 2 for a title, 3 for cart bus events, and any other number for the
 * choose-sides list. Each handler casts both the fragment and the value, so a branch paired with
 * the wrong fragment or value type throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickListener
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.events.BusEvent
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ItemMaxQuantityPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ItemQuantityPayload

class MenuCartEventObserver(
    private val fragment: Any,
    private val branch: Int
) : LifecycleObserver {
    private fun branch0OnChanged(obj: Any?) {
        with(fragment as CartOosRecommendationFragment) {
            val buttonData = obj as ButtonData?
            btMenu.setButtonData(buttonData, R.dimen.dimen_0)
            // The button stays enabled unless isActionDisabled is exactly 1. A null ButtonData or
            // a null flag compares as not equal to 1, so the button stays enabled.
            btMenu.isEnabled = buttonData?.isActionDisabled != 1
            // The click wiring is rebuilt from the same ButtonData on every emission, so the
            // action always follows the latest data.
            AtomicViewUtils.setClickListener(
                btMenu,
                SetupCheckoutButtonAction(buttonData),
                CartClickListener(6, this, buttonData)
            )
        }
    }

    private fun branch1OnChanged(obj: Any?) {
        with(fragment as AddOnRecommendationFragment) {
            // The value must be a non-null Pair whose first element is the button text and whose
            // second is the ButtonData. A null value fails this cast.
            val buttonValue = obj as Pair<*, *>
            buttonValue.apply {
                (second as ButtonData?)?.let {
                    // A missing size defaults to large before the data is applied, and this
                    // changes the emitted ButtonData object itself.
                    it.size = it.size ?: "large"
                }
            }
            bottomButton?.setButtonData(buttonValue.second as ButtonData?)
            bottomButton?.text = buttonValue.first as CharSequence?
            val valueAsCharSequence = buttonValue.first as CharSequence?
            if (valueAsCharSequence.isNullOrEmpty()) {
                // Null or empty text hides the button entirely.
                bottomButton?.visibility = View.GONE
            } else {
                bottomButton?.visibility = View.VISIBLE
            }

            // With a selection, the container is made INVISIBLE so it keeps its space. Without
            // one, its visibility depends only on whether the text is empty.
            if (hasSelection()) {
                bottomButtonContainer?.visibility = View.INVISIBLE
            } else {
                val valueAdapter = buttonValue.first as CharSequence?
                if (valueAdapter.isNullOrEmpty()) {
                    bottomButtonContainer?.visibility = View.GONE
                } else {
                    bottomButtonContainer?.visibility = View.VISIBLE
                }
            }

            if (hasSelection()) {
                // A null helper or null count compares as not true, so it falls through to the
                // default state.
                if ((viewModel?.addOnHelper?.getCount()?.let { it > 0 } == true)) {
                    showActionState()
                } else {
                    showDefaultState()
                }
            }

            // This block runs after the selection block above, so whenever both run, this state
            // call is the later one. For example, a count of 0 with a button type listed in
            // ZButton.BUTTON_TYPES gives showActionState, while a count of 3 gives
            // showDefaultState.
            val id = (buttonValue.second as ButtonData?)
            if (viewModel?.addOnHelper?.getCount()?.let { it <= 0 } == true) {
                if (id?.type in ZButton.BUTTON_TYPES) {
                    showActionState()
                } else {
                    showDefaultState()
                }
            } else {
                showDefaultState()
            }
        }
    }

    private fun branch2OnChanged(obj: Any?) {
        with(fragment as BoxMenuCustomizationFragment) {
            titleTextView?.text = obj as String?
        }
    }

    private fun branch3OnChanged(obj: Any?) {
        with(fragment as CartFragment) {
            val busEvent = obj as BusEvent
            // Only the two known string payloads trigger an action. Any other string, or
            // non-string data, is ignored.
            when (busEvent.data as? String) {
                "order_success_state" -> {
                    viewModel?.repository?.premiumCheckoutFlow?.handlePaymentCompletion()
                }
                "crystal_polling_state" -> {
                    viewModel?.repository?.premiumCheckoutFlow?.publishMakeOrderResponse()
                }
                else -> {}
            }
        }
    }

    private fun branchDefaultOnChanged(obj: Any?) {
        with(fragment as ChooseSidesFragment) {
            // A null value skips both the list update and the menu button label.
            obj?.apply {
                adapter?.apply {
                    items?.forEachIndexed { index, item ->
                        val curItem = item as UniversalRvData
                        // Each row is first offered for removal, and only rows that are not
                        // removed are checked for an update.
                        if ((viewModel?.getHelper()?.shouldRemoveItem(curItem, obj)) == true) {
                            removeItem(index)
                        } else if ((viewModel?.getHelper()
                                ?.shouldUpdateItem(curItem, obj)) == true
                        ) {
                            // Horizontal rows get a per-item payload built from the value's id
                            // together with its quantity or maximum quantity. Other value types
                            // produce no update for these rows.
                            if (curItem is HorizontalRvData) {
                                when (obj) {
                                    is MenuItemPayload -> updateHorizontalItem(
                                        curItem,
                                        obj.id,
                                        ItemQuantityPayload(obj.id, obj.qty),
                                        index
                                    )
                                    is MenuItemMaxQuantityAllowedPayload -> updateHorizontalItem(
                                        curItem,
                                        obj.id,
                                        ItemMaxQuantityPayload(
                                            obj.id,
                                            obj.maxQuantity
                                        ),
                                        index
                                    )
                                }
                            } else {
                                // Non-horizontal rows receive the raw value as their
                                // partial-change payload.
                                notifyItemChanged(index, obj)
                            }
                        }
                    }
                }

                // The menu button's label is set to next when sides are selected and to skip
                // otherwise.
                if (hasSelectedSides()) {
                    androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.getMenuView(activity)
                        ?.findViewById<MenuButton>(R.id.bt_menu)?.apply {
                            setNextMessage(resources.getString(R.string.next))
                        }
                } else {
                    androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.getMenuView(activity)
                        ?.findViewById<MenuButton>(R.id.bt_menu)?.apply {
                            setNextMessage(resources.getString(R.string.skip))
                        }
                }
            }
        }
    }

    /**
     * Any branch number other than 0 to 3 goes to the choose-sides handler.
     */
    override fun onChanged(obj: Any?) {
        when (branch) {
            0 -> branch0OnChanged(obj)
            1 -> branch1OnChanged(obj)
            2 -> branch2OnChanged(obj)
            3 -> branch3OnChanged(obj)
            else -> branchDefaultOnChanged(obj)
        }
    }

}
