/*
 * Applies one observed value to a menu fragment, and caseIndex picks which reaction runs: an alert
 * dialog, a refresh, reopening the menu for a saved cart, collapsing the app bar, cart-saved or
 * action-button callbacks, a vibration, bottom buttons, title text, or the gold snack bar holder.
 * Each instance is fixed to one case, so one handler is created per observed stream. The incoming
 * Any? is cast to the type that case expects, and a value of any other type throws. Cases 0, 2 and
 * 6 first check that the fragment and its activity are still usable; the other cases call into the
 * fragment or its communicator directly.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import androidx.browser.trusted.VibrationUtils
import androidx.transition.TransitionManager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.commons.logging.AppLogger
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.zdatakit.utils.Utils

/**
 * caseIndex 0 to 8 each select a branch, and any other value falls through to the gold snack bar
 * branch.
 */
class MenuFragmentEventHandler(val fragment: MenuFragment, val caseIndex: Int) : LifecycleObserver {
    override fun onChanged(livedata: Any?) {
        when(caseIndex) {
            0 -> {
                // A null value is ignored, and a non-null value that is not AlertActionData makes
                // the cast throw.
                val data = livedata as AlertActionData?
                data?.let {
                    // The dialog is shown only while the fragment is added and its activity is
                    // neither finishing nor destroyed, so no dialog is opened on a window that is
                    // going away.
                    if (fragment.isAdded) {
                        fragment.activity?.let { activity ->
                            if (!activity.isFinishing and !activity.isDestroyed) {
                                DineUtils.showAlertDialog(activity, data) {}
                            }
                        }
                    }
                }
            }
            1 -> {
                // The observed value is ignored; any emission triggers a refresh.
                fragment.communicator.onRefresh()
            }
            2 -> {
                if (!Utils.isActivityInvalid(fragment.activity)) {
                    // If the activity is invalid or the context is null, nothing happens.
                    fragment.context?.let { context ->
                        val savedCart: SavedCartEntity? = if (AeroBarFeatureFlags.isMultiCartAeroBarEnabled) {
                            // With the multi-cart flag on, the lookup uses the repository's resId
                            // together with the cart identifier, and a null repository gives a
                            // null cart. With the flag off, only the cart identifier is used.
                            fragment.cartViewModel?.menuRepository?.let { repository ->
                                ZUtilKT.getSavedCartForRes(
                                    repository.resId,
                                    fragment.cartViewModel?.menuRepository?.cartIdentifier
                                )
                            }
                        } else {
                            ZUtilKT.getSavedCart(fragment.cartViewModel?.menuRepository?.cartIdentifier)
                        }

                        if (savedCart == null) {
                            // A missing saved cart is only logged, with the current time appended,
                            // and the fragment stays open.
                            AppLogger.logMessage("Saved Cart was null${System.currentTimeMillis()}")
                        } else {
                            // The menu for savedCart.resId opens in bottom sheet mode with the
                            // order type's pickup delivery mode. The current activity is finished
                            // only after that launch call returns.
                            val bundle = Bundle()
                            bundle.putInt("res_id", savedCart.resId)
                            bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                            bundle.putString("delivery_mode", savedCart.orderType?.deliveryModePickup)
                            OrderSDK.openMenu(savedCart.resId, context, bundle, "")
                            fragment.activity?.finish()
                        }
                    }
                }
            }
            3 -> {
                // The app bar collapses with animation before the communicator is told it is
                // hidden.
                fragment.binding.appbar.setExpanded(false, true)
                fragment.communicator.onAppbarHidden()
            }
            4 -> {
                fragment.communicator.onCartSaved()
            }
            5 -> {
                // A null ButtonData is passed on unchanged.
                val item = livedata as ButtonData?
                fragment.communicator.showActionButton(item)
            }
            6 -> {
                fragment.run {
                    if (isAdded) {
                        activity?.let {
                            if (!it.isFinishing and !it.isDestroyed) {
                                try {
                                    (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.apply {
                                        cancel()
                                        when {
                                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> this.vibrate(VibrationUtils.menuVibrationEffect())
                                            else -> this.vibrate(500)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // Any throwable from the service lookup or the vibrate calls
                                    // is logged and not rethrown.
                                    AppLogger.logException(e)
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                val item = livedata as BottomButtons?
                fragment.setBottomButtons(item)
            }
            8 -> {
                // The value must be non-null, because the !! on the next line throws on null.
                val item = livedata as TextData?
                fragment.communicator.showTitleText(item!!)
            }
            else -> {
                // Reached for every caseIndex outside 0 to 8; a null item is still passed to bind.
                val item = livedata as GoldElementData?
                fragment.rootView?.post {
                    fragment.goldSnackBarViewHolder?.bind(item)
                    fragment.layoutContainer?.let { container ->
                        TransitionManager.beginDelayedTransition(container, null)
                    }
                }

                fragment.goldSnackBarViewHolder?.bind(item)
                fragment.layoutContainer?.let { container ->
                    TransitionManager.beginDelayedTransition(container, null)
                }
            }
        }
    }
}
