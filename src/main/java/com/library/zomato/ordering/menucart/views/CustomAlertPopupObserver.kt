/*
 * Shows an alert popup from the menu screen only when the fragment has a context and a live
 * activity, popups are not suppressed, and no other popup is already showing. It then reports the
 * shown popup to the view model.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import java.lang.ref.WeakReference
import unnamed.AlertPopupsInit

internal class CustomAlertPopupObserver(private val menuFragment: MenuFragment) : (CustomAlertPopupData) -> Unit {
    override fun invoke(it: CustomAlertPopupData) {
        menuFragment.apply {
            if (context != null &&
                activity != null &&
                activity?.isFinishing == false &&
                communicator.isPopupSuppressed() == false &&
                BaseAlertPopupUtils.isPopupShowing == false
            ) {
                // Fails if the popup communicator has not been initialized
                AlertPopupsInit.communicator
                BaseAlertPopupUtils.showPopup(
                    "FoodApp",
                    WeakReference<Activity>(activity),
                    it,
                    alertContainer(),
                    null
                )
                // This runs only inside the guard, after the popup request, so skipped popups are
                // never reported.
                viewModel?.onOfferUnlockPopupShown(it)
            }
        }
    }
}
