package com.library.zomato.ordering.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction

/** What the ordering kit asks of the host app: opening its pages and resolving actions the kit does not know. */
interface OrderSDKCommunicator {
    fun openDeeplink(activity: Activity, url: String?)

    /** The home screen's bottom bar when [activity] is the home screen (the menu's shadow sits over it). */
    fun getHomeBottomView(activity: Activity?): View?

    /** The menu screen's view when [activity] shows a restaurant menu (its menu button, bt_menu, is in it). */
    fun getMenuView(activity: Activity?): View?

    /** Starts the app's KYC verification of [kycType] over [activity]; [postBackParams] go back with its result. */
    fun openKycFlow(activity: Activity, kycType: String, postBackParams: String)
    fun openDeeplinkForResult(activity: Activity, url: String?, requestCode: Int)
    fun openRestaurantPhotoGallery(activity: Activity, bundle: Bundle)

    /** Opens the one photo [data] (the gallery's bundle) names, in the restaurant's photo gallery. */
    fun openIndividualPhoto(activity: Activity, data: Any?) {
        (data as? Bundle)?.let { openRestaurantPhotoGallery(activity, it) }
    }
    fun openMenu(resId: Int, context: Context, bundle: Bundle?, source: String)
    fun openGenericListingPage(activity: Activity?, actionData: OpenGenericListingPageAction)
    fun canShowRatingAlert(context: Context?): Boolean
    /** A saved cart (shown at [position] of the saved-carts list) changed in the local store. */
    fun onSavedCartUpdated(position: Int, identifier: SavedCartIdentifier? = null)
    fun resolveActionItem(context: Context, data: ActionItemData?, callback: ActionCallback?, listener: ActionItemListener?, shouldResolveLocally: Boolean)
    /** The host's gold plan page for [data], or null when the host has none. */
    fun getProPlanPageFragment(data: GoldPlanPageActionData): Fragment?

    /** Whether the host has the ordering kit's flagged copy turned on (picks between two strings). */
    fun isFlagEnabled(): Boolean

    /** Opens the host's restaurant search with [bundle]'s extras. */
    fun openSearch(activity: Activity?, bundle: Bundle)

    /** Opens the host's showcase page of a snippet ([bundle]: its snippets and entity). */
    fun openShowcase(activity: Activity, bundle: Bundle)

    /** Opens the host's location search as [config] says. */
    fun startLocationSearch(activity: Activity, config: LocationSearchActivityStarterConfig)

    /** Opens the host's screen for [deeplink], as a deeplink would. */
    fun openScreen(activity: Activity, deeplink: String?) = openDeeplink(activity, deeplink)
}
