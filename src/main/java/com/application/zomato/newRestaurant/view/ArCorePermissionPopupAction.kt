/*
 * Handles a tap on an AR popup button. The first tap asks ArCoreApk to install ARCore, sets
 * activity.shouldInstallAr, and logs a download-tap event with the restaurant id.
 */
package com.application.zomato.newRestaurant.view

import com.google.ar.core.ArCoreApk
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuHelper
import com.zomato.ui.atomiclib.data.button.ButtonData

class ArCorePermissionPopupAction(private val activity: ResMenuCartActivity) : (ButtonData) -> Unit {
    override fun invoke(buttonData: ButtonData) {
        // shouldInstallAr works as a one-shot guard: once it is true, later taps do nothing.
        if (!activity.shouldInstallAr) {
                    // The second argument marks the install as requested by the user.
                    ArCoreApk.getInstance().requestInstall(activity, true)
                    activity.shouldInstallAr = true
                    // resId stays null when viewModel or repoState is missing, and the event is
                    // logged with null.
                    val resId = activity.viewModel?.repoState?.resId
                    SmartMenuHelper.trackEvent(
                        menuTrackingEvent = MenuARMetrics.EventName.EVENT_DOWNLOAD_TAP,
                        resId = resId,
                        popupActionType = MenuARMetrics.PopupActionType.POPUP_ACTION_TYPE_TAP
                    )
                }
    }

}
