/*
 * Lists the calls a menu page makes on the screen hosting it. Seven openers start the
 * customisation flows, all taking the same CustomizationHelperData; others open the location,
 * promo, gallery, form, schedule, loyalty and video pages. The page also reports its state back
 * (header expanded, floating button toggled, menu rendered and ready, combos loaded, visibility,
 * location and status) and reads views the host owns, such as the header, bottom view, tabs and
 * recycler view, each of which may be null.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * The screen that hosts the menu page: it opens the customisation flows and the other pages the menu leads
 * to, and hears what happens on the menu page (header, floating button, smart menu, combos).
 */
interface MenuCartHost {

    /**
     * The helper data is the only thing a flow is given, so whatever it needs about the dish has
     * to travel inside it.
     */
    fun openMenuCustomisation(customizationHelperData: CustomizationHelperData)

    fun openCdMenuCustomisation(customizationHelperData: CustomizationHelperData)

    fun openRemoveCustomisation(customizationHelperData: CustomizationHelperData)

    fun openDetailCustomisation(customizationHelperData: CustomizationHelperData)

    fun openDiningMenuCustomisation(customizationHelperData: CustomizationHelperData)

    fun openEdvCustomisation(customizationHelperData: CustomizationHelperData)

    fun openMenuRepeatCustomisation(customizationHelperData: CustomizationHelperData)

    fun openNoCvvFlow()

    /** Removes the no-CVV page; true when one was shown. */
    fun removeNoCvvFragment(): Boolean

    /** Removes the premium checkout page; true when one was shown. */
    fun removePremiumCheckoutFragment(): Boolean

    fun openLocationSearch()

    fun openNewUserLocationFlow(newUserLocationInitConfig: NewUserLocationInitConfig)

    fun openPromoDetails(initModel: PromoDetailsFragment.InitModel)

    fun openRestaurantGallery(position: Int)

    fun openGenericFormBottomSheet(data: GenericFormBottomSheetData?)

    /**
     * The callback is nullable, so the selector can be opened without anyone hearing the new
     * schedule.
     */
    fun openOrderScheduleSelector(
        orderScheduleSelectorFragmentInitModel: OrderScheduleSelectorFragment.InitModel,
        orderScheduleChangeCallback: OrderScheduleSelectorFragment.Callback?
    )

    fun openLoyaltyPage(trackerId: Int)

    fun openVideoPlayer(data: BaseVideoData, playbackInfo: PlaybackInfo)

    fun getSmartMenuFragment(): SmartMenuFragment?

    fun hasSmartMenu(): Boolean

    fun onSmartMenuToggled(buttonTapped: Boolean)

    fun onArButtonClicked(buttonTapped: Boolean)

    fun getHeaderView(): View?

    fun onHeaderExpanded()

    fun onFabToggled(expanded: Boolean)

    fun onMenuRendered()

    fun onMenuReady()

    /**
     * Both the combos data here and the velocity button below may be null, so the host must handle
     * either one arriving empty.
     */
    fun onCombosData(data: MenuCombosData?)

    fun onVelocityCtaClicked(velocityCtaData: ButtonData?)

    fun getBottomNavigationTabs(): ZTabsLayout?

    fun isOverlayShown(): Boolean

    fun getBottomView(): View?

    fun onVisibilityChanged(visible: Boolean)

    fun updateInstructionIcon(instructionIconResId: Int, instructionIconTint: String?, instructionLabelIsBold: Boolean)

    fun onSnippetAction(data: ActionItemData?)

    fun handleActionItem(data: ActionItemData?)

    fun getRecyclerView(): RecyclerView?

    fun onLocationChanged(baseLocation: Boolean)

    /**
     * The status is a nullable Boolean, so the host has three cases to handle: true, false and
     * null.
     */
    fun onStatusChanged(status: Boolean?)
}
