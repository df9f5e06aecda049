/*
 * Each kit request becomes an Android start call on the caller's activity or context. Deeplinks go
 * through AppCommonsCallbacks.openScreen, either directly or from a DeeplinkActionData action.
 * Fixed screens get explicit intents carrying the caller's bundle as extras, and view lookups cast
 * the given activity to the app's home or menu screen. The object holds no fields, so calls may
 * come in any order.
 */
package com.application.zomato.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.common.OrderSDKCommunicator
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemListener
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction

/**
 * The app's side of the ordering kit (OrderSDK.communicator, set by ZomatoApp at start): it opens the
 * app's screens for the kit (restaurant page, photo gallery, search, listing pages, deeplinks). The app
 * has no KYC screen, no showcase page and no saved-carts list to refresh: those calls do nothing.
 */
object AppOrderSDKCommunicator : OrderSDKCommunicator {

    /**
     * A null url is handed on to openScreen as is, with null as its third argument.
     */
    override fun openDeeplink(activity: Activity, url: String?) = AppCommonsCallbacks.openScreen(activity, url, null)

    /**
     * Null when activity is null or is not HomeActivity, and also when that screen's layout has no
     * view with this id.
     */
    override fun getHomeBottomView(activity: Activity?): View? =
        (activity as? HomeActivity)?.findViewById(R.id.bottom_navigation_bar)

    /**
     * The decor view is the root of the whole window, not only the menu content; it is null for a
     * null or any other activity.
     */
    override fun getMenuView(activity: Activity?): View? = (activity as? MenuCartActivity)?.window?.decorView

    override fun openKycFlow(activity: Activity, kycType: String, postBackParams: String) {
    }

    override fun openDeeplinkForResult(activity: Activity, url: String?, requestCode: Int) {
        // A null, empty or whitespace-only url starts nothing, so no result ever arrives for
        // requestCode.
        if (url.isNullOrBlank()) return
        // setPackage limits the match to this app's own activities, so a URI that only another app
        // handles does not resolve.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName)
        // When nothing in the app handles the URI, resolveActivity returns null and the call is
        // skipped, avoiding the ActivityNotFoundException that startActivityForResult would throw.
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivityForResult(intent, requestCode)
    }

    override fun openRestaurantPhotoGallery(activity: Activity, bundle: Bundle) {
        activity.startActivity(Intent(activity, PhotosActivity::class.java).putExtras(bundle))
    }

    /** Opens the restaurant page (menu flow) of [resId], with [bundle]'s extras. */
    override fun openMenu(resId: Int, context: Context, bundle: Bundle?, source: String) {
        // Copying leaves the caller's bundle unchanged, and res_id is written last, so it wins: a
        // bundle holding res_id 5 with resId 12 yields res_id 12, and a null bundle yields only
        // res_id.
        val extras = Bundle(bundle ?: Bundle()).apply { putInt("res_id", resId) }
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; from an Activity, null passes no flag.
        val flags = if (context is Activity) null else Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(ResMenuCartActivity.createIntent(context, extras, resId, ResMenuInitModel.Flow.MENU, flags))
    }

    /**
     * With a null apiCallActionData, the url, postParams and postBody all reach the listing page
     * as null.
     */
    override fun openGenericListingPage(activity: Activity?, actionData: OpenGenericListingPageAction) =
        GenericListingActivity.open(
            activity, actionData.apiCallActionData?.url, actionData.apiCallActionData?.postParams, actionData.headerData,
            actionData.apiCallActionData?.postBody, actionData.bgColorData, "Zomato", actionData.isV18
        )

    /** A rating alert shows only over a screen that is still alive. */
    override fun canShowRatingAlert(context: Context?): Boolean =
        (context as? Activity)?.let { !it.isFinishing && !it.isDestroyed } ?: false

    override fun onSavedCartUpdated(position: Int, identifier: SavedCartIdentifier?) {
    }

    /** Actions the kit leaves to the app: a deeplink opens its screen; the app handles no other kind. */
    override fun resolveActionItem(
        context: Context,
        data: ActionItemData?,
        callback: ActionCallback?,
        listener: ActionItemListener?,
        shouldResolveLocally: Boolean
    ) {
        (data?.actionData as? DeeplinkActionData)?.url?.let { AppCommonsCallbacks.openScreen(context, it, null) }
    }

    override fun getProPlanPageFragment(data: GoldPlanPageActionData): Fragment = ProPlanPageV2Fragment()

    override fun isFlagEnabled(): Boolean = AeroBarFeatureFlags.isFlagEnabled()

    override fun openShowcase(activity: Activity, bundle: Bundle) {
    }

    override fun startLocationSearch(activity: Activity, config: LocationSearchActivityStarterConfig) =
        LocationSearchActivity.startForResult(activity, config, 101)

    /**
     * A null activity starts nothing.
     */
    override fun openSearch(activity: Activity?, bundle: Bundle) {
        activity?.startActivity(Intent(activity, SearchV14Activity::class.java).putExtras(bundle))
    }
}
