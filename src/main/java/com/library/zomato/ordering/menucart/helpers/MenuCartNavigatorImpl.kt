/*
 * Every call reads the screen out of the weak reference afresh and does nothing once that screen
 * is gone or closing. Sheets are shown as dialog fragments under fixed tags, and a tag already in
 * use blocks a second copy. Pages opened for a result carry a fixed request code for each kind
 * (100 to 104, 301 to 311), so the activity's result handling can tell them apart. Deeplink flows
 * need the app's order SDK communicator, and they silently do nothing when it is absent.
 */
package com.library.zomato.ordering.menucart.helpers

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChooseSidesFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.newuser.ui.activities.NewUserLocationActivity
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference

/**
 * Opens the pages the menu and cart screen leads to, on the screen held in [weakContext]: the customisation
 * sheets over the menu (by their fragment tags), the cart's next steps (the login page; phone, wallet, promos,
 * instructions: pages of the app, opened by the deeplink their bundle carries through the app's
 * OrderSDKCommunicator) and the location, schedule and promo pages.
 */
class MenuCartNavigatorImpl {

    /**
     * Must be set before any call, or every method returns without effect; the weak hold lets the
     * screen be collected while the navigator lives on.
     */
    var weakContext: WeakReference<FragmentActivity>? = null

    /**
     * Null when the reference was cleared or the screen is finishing or destroyed, so fragment
     * transactions and launches never hit a dead screen.
     */
    private val activity: FragmentActivity?
        get() = weakContext?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    /**
     * Opening twice is a no-op while a fragment sits under the tag. A double tap shows one sheet,
     * and because edit, remove and repeat all share "ChangeCustomizationFragment", one of them
     * blocks the others until it closes.
     */
    private fun showSheet(fragment: DialogFragment, tag: String) {
        val activity = activity ?: return
        if (activity.supportFragmentManager.findFragmentByTag(tag) != null) return
        fragment.show(activity.supportFragmentManager, tag)
    }

    /** Removes the fragment under [tag]; true when there was one. */
    private fun remove(tag: String): Boolean {
        val manager = activity?.supportFragmentManager ?: return false
        val fragment = manager.findFragmentByTag(tag) ?: return false
        // Allowing state loss lets the removal go through even after the screen saved its state,
        // for instance when the app is going to the background.
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        return true
    }

    /**
     * Only the bundle's "deeplink" string is handed on; any other keys in the bundle are not read
     * here. A null bundle passes a null deeplink along with the request code.
     */
    private fun openFlow(bundle: Bundle?, requestCode: Int) {
        val activity = activity ?: return
        androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.openDeeplinkForResult(activity, bundle?.getString("deeplink"), requestCode)
    }

    fun openMenuCustomisation(data: CustomizationHelperData) =
        showSheet(MenuCustomizationFragment.newInstance(data), "MenuCustomizationFragment")

    fun openCdMenuCustomisation(data: CustomizationHelperData) = openMenuCustomisation(data)

    fun openDetailCustomisation(data: CustomizationHelperData) = openMenuCustomisation(data)

    fun openDiningMenuCustomisation(data: CustomizationHelperData) = openMenuCustomisation(data)

    fun openEdvCustomisation(data: CustomizationHelperData) = openMenuCustomisation(data)

    /**
     * Opens the same sheet as editing and repeating; only the caller's data tells them apart.
     */
    fun openRemoveCustomisation(data: CustomizationHelperData) =
        showSheet(ChangeCustomizationFragment.newInstance(data), "ChangeCustomizationFragment")

    fun openEditCustomisations(data: CustomizationHelperData) =
        showSheet(ChangeCustomizationFragment.newInstance(data), "ChangeCustomizationFragment")

    fun openMenuRepeatCustomisation(data: CustomizationHelperData) =
        showSheet(ChangeCustomizationFragment.newInstance(data), "ChangeCustomizationFragment")

    fun openRepeatItem(data: CustomizationHelperData) = openMenuCustomisation(data)

    fun openSidesCustomisation(data: CustomizationHelperData) =
        showSheet(ChooseSidesFragment.newInstance(data), "ChooseSidesFragment")

    /**
     * True only when a menu customisation sheet was there and has been removed.
     */
    fun closeCustomisation(): Boolean = remove("MenuCustomizationFragment")

    /** Closes the edit or sides sheet of a customisation flow; true when one was open. */
    fun closeCustomisationFlow(): Boolean = remove("ChangeCustomizationFragment") or remove("ChooseSidesFragment")

    fun closeMenuSearch(): Boolean = remove("MenuSearchFragment")

    /** Closes the page shown over the menu (promo details, schedule selector); true when one was open. */
    fun handleBackPressed(): Boolean = remove("PromoDetailsFragment") or remove("OrderScheduleSelectorFragment")

    /**
     * The container is shown before the flow is launched, under request code 104; with no live
     * screen neither step happens.
     */
    fun openNoCvvFlow(bundle: Bundle?) {
        activity?.findViewById<FrameLayout>(R.id.no_cvv_flow_container)?.visibility = View.VISIBLE
        openFlow(bundle, 104)
    }

    /**
     * A null config falls back to a default one.
     */
    fun openLocationSearch(config: LocationSearchActivityStarterConfig?) {
        val activity = activity ?: return
        LocationSearchActivity.startForResult(activity, config ?: LocationSearchActivityStarterConfig(), 101)
    }

    fun openNewUserLocationFlow(config: NewUserLocationInitConfig) {
        val activity = activity ?: return
        // Only the config's session id goes to the new-user page, under request code 102.
        activity.startActivityForResult(NewUserLocationActivity.createIntent(activity, config.sessionId), 102)
    }

    /**
     * Null data opens nothing; otherwise the data travels in the arguments under "form_data".
     */
    fun openGenericFormBottomSheet(data: GenericFormBottomSheetData?) {
        data ?: return
        showSheet(GenericFormBottomSheet().apply { arguments = Bundle().apply { putSerializable("form_data", data) } }, "GenericFormBottomSheet")
    }

    fun openPromoDetails(initModel: PromoDetailsFragment.InitModel) =
        showSheet(PromoDetailsFragment.newInstance(initModel), "PromoDetailsFragment")

    fun openOrderScheduleSelector(
        initModel: OrderScheduleSelectorFragment.InitModel,
        callback: OrderScheduleSelectorFragment.Callback?
    ) = showSheet(OrderScheduleSelectorFragment.newInstance(initModel, callback), "OrderScheduleSelectorFragment")

    /**
     * The instructions data travels in the sheet's arguments under "data".
     */
    fun openSpecialInstructionsV2(initData: SpecialInstructionsV2Data?) =
        showSheet(SpecialInstructionsBottomSheetV2().apply { arguments = Bundle().apply { putSerializable("data", initData) } }, "SpecialInstructionsBottomSheetV2")

    /**
     * Not shown as a sheet here; the communicator receives the colours and texts as bundle extras.
     */
    fun openSearchBottomSheet(colorConfig: SearchBottomSheetColorConfig?, headerText: String?, title: String?, bgColor: String?) {
        val activity = activity ?: return
        androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.openSearch(activity, Bundle().apply {
            putSerializable("color_config", colorConfig)
            putString("header_text", headerText)
            putString("title", title)
            putString("bg_color", bgColor)
        })
    }

    fun openRestaurantGallery(restaurant: Restaurant?, position: Int) {
        val activity = activity ?: return
        androidx.compose.ui.util.AppHelpers.orderSdkCommunicator?.openRestaurantPhotoGallery(activity, Bundle().apply {
            putSerializable("restaurant", restaurant)
            putInt("position", position)
        })
    }

    /**
     * The login page learns what to do after login from the action's enum name; its result arrives
     * under request code 100.
     */
    fun openLogin(action: UserLoggedInAction) {
        val activity = activity ?: return
        activity.startActivityForResult(ZomatoActivity.getLoginIntent(activity, action.name), 100)
    }

    fun startFlowForResult(requestCode: Int, bundle: Bundle?) = openFlow(bundle, requestCode)

    fun openChangePhone(bundle: Bundle?) = openFlow(bundle, 301)

    fun openLinkWallet(bundle: Bundle?) = openFlow(bundle, 302)

    fun openDirections(bundle: Bundle?) = openFlow(bundle, 303)

    fun openSpecialInstructions(bundle: Bundle?) = openFlow(bundle, 304)

    /**
     * Two promo page versions share this entry; isV2 picks code 306, else 305, so results can tell
     * them apart.
     */
    fun openPromos(isV2: Boolean, bundle: Bundle?) = openFlow(bundle, if (isV2) 306 else 305)

    fun openMultiOfferWall(bundle: Bundle?) = openFlow(bundle, 307)

    fun openItemInstructions(bundle: Bundle?) = openFlow(bundle, 308)

    fun openAddInstruction(bundle: Bundle?) = openFlow(bundle, 309)

    fun openGoldMembershipPage(bundle: Bundle) = openFlow(bundle, 310)

    /**
     * The tracker id is sent as a string under "tracker_id". The callback runs right after the
     * launch, not when the page returns its result under 311.
     */
    fun openLoyaltyPage(trackerId: Int, callback: Runnable) {
        val activity = activity ?: return
        activity.startActivityForResult(ReferralScratchCardActivity.newIntent(activity, ReferralScratchCardActivity.PageType.LOYALTY_REWARDS,
            mapOf("tracker_id" to trackerId.toString())), 311)
        callback.run()
    }

    /**
     * Only the video URL and the playback position are carried over, so the full-screen player
     * resumes at the same time in a single-video list.
     */
    fun openVideoPlayer(data: BaseVideoData, playbackInfo: PlaybackInfo, resId: Int?) {
        val activity = activity ?: return
        FullScreenVideoPlayer1Activity.start(activity, FullScreenVideoPlayer1PageData(
            dataList = listOf(FullScreenVideoPlayer1Data().apply { from = NetworkVideoData(url = data.url) }),
            startMillis = playbackInfo.position
        ))
    }
}
