package com.library.zomato.ordering.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.library.zomato.ordering.db.SavedCartIdentifier
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction

/** What the ordering kit asks of the host app: opening its pages and resolving actions the kit does not know. */
interface OrderSDKCommunicator {
    fun openDeeplink(activity: Activity, url: String?)
    fun openDeeplinkForResult(activity: Activity, url: String?, requestCode: Int)
    fun openRestaurantPhotoGallery(activity: Activity, bundle: Bundle)
    fun openMenu(resId: Int, context: Context, bundle: Bundle?, source: String)
    fun openGenericListingPage(activity: Activity?, actionData: OpenGenericListingPageAction)
    fun canShowRatingAlert(context: Context?): Boolean
    /** A saved cart (shown at [position] of the saved-carts list) changed in the local store. */
    fun onSavedCartUpdated(position: Int, identifier: SavedCartIdentifier?)
    fun resolveActionItem(context: Context, data: ActionItemData?, callback: ActionCallback?, listener: ActionItemListener?, shouldResolveLocally: Boolean)
    /** The host's gold plan page for [data], or null when the host has none. */
    fun getProPlanPageFragment(data: GoldPlanPageActionData): Fragment?

    /** Whether the host has the ordering kit's flagged copy turned on (picks between two strings). */
    fun isFlagEnabled(): Boolean

    /** Opens the host's restaurant search with [bundle]'s extras. */
    fun openSearch(activity: Activity?, bundle: Bundle)
}
