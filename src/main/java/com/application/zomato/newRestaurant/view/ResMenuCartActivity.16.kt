package com.application.zomato.newRestaurant.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.bottomsheets.BottomSheetCommunicator
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.permissions.PermissionDialogConfig
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionDialogListener
import com.zomato.android.zcommons.utils.PageInteraction
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.AppLogger
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.performance.monitoring.Performance
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.VoteActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.ResPageInteraction
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.util.LinkedHashMap

/**
 * This is the activity which holds the menu and the cart.
 */
@Performance(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    ResPageInteraction,
    CustomTabLayoutHelper.TabLayoutListener,
    BottomSheetCommunicator,
    GenericBottomSheetInteraction,
    ResMenuViewModelImpl.Communicator,
    NavigationActionSheet.Listener,
    MenuTabFragment.Interaction,
    TabSnippetInteraction,
    GenericFormBottomSheet.FormListener,
    PlanWidgetType4Snippet.PlanWidgetType4Interaction,
    PageInteraction,
    TooltipListener {

    // Binding
    private var binding: ResMenuCartBinding? = null

    private var infoBarAdapter: ResHeaderViewHolder? = null

    private lateinit var tooltipManager: TooltipManager
    private var navigationActions: NavigationActions? = null

    private var fabVisible: Boolean = false
    private var pendingName: String? = null
    private var currentMode: String? = null
    private var collapseAnimator: AnimatorSet? = null
    private var animatorSet: AnimatorSet? = null
    private var shouldInstallAr: Boolean = false
    private var arInstallStatus: ArCoreApk.InstallStatus? = null
    private var carouselIndex: Int = 0
    private var arPending: Boolean = false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        permissionResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, permissionResults)
        if (requestCode == 0) {
            if (CameraPermissionHelper.hasCameraPermission(this)) {
                // The open mode is stored before launching so it reflects the AR choice.
                BasePreferencesManager.putString("open_mode_smart_menu", "open_mode_smart_menu_AR")
                openSmartMenu(null, null, "ar", showProgress = true)
            } else {
                // Only the first permission is used, so the results array must not be empty here.
                val permissionRequest = PermissionDialogConfig(permissions[0], this)
                // On denial the positive action falls back to the 3D menu when supported and
                // otherwise shows the dialog again with the extra flag set; the negative action
                // only falls back to 3D and otherwise does nothing.
                PermissionDialogHelper.showPermissionDialog(permissionRequest, this, requestCode, false, object : PermissionDialogListener {
                    override fun onPositiveAction() {
                        val viewModelLocal = viewModel
                        if (viewModelLocal?.repoState != null && viewModelLocal.repoState?.shouldEnableThreeDSupport() == true) {
                            BasePreferencesManager.putString(
                                "open_mode_smart_menu",
                                "open_mode_smart_menu_3D"
                            )
                            MenuFragment.SmartMenuLauncher.ThreeD.open(this@ResMenuCartActivity, null, null, true)
                        } else PermissionDialogHelper.showPermissionDialog(
                            permissionRequest,
                            this@ResMenuCartActivity,
                            requestCode,
                            true,
                            null
                        )
                    }

                    override fun onNegativeAction() {
                        val viewModeLocal = viewModel
                        if (viewModeLocal?.repoState != null && viewModeLocal.repoState?.shouldEnableThreeDSupport() == true) {
                            BasePreferencesManager.putString(
                                "open_mode_smart_menu",
                                "open_mode_smart_menu_3D"
                            )
                            MenuFragment.SmartMenuLauncher.ThreeD.open(this@ResMenuCartActivity, null, null, true)
                        }
                    }

                    override fun onDismissed() = Unit
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The header background is refreshed only while the cart is not visible.
        if (!isCartVisible()) {
            updateHeaderBackground()
        }

        onVisibilityChanged(true)
        try {
            // Retry installer
            if (shouldInstallAr) {
                // The user was already told about the install, so the prompt is not
                // user-initiated; only the INSTALLED status reopens the menu, and any other status
                // leaves it closed.
                arInstallStatus = ArCoreApk.getInstance().requestInstall(
                    this, false, ArCoreApk.InstallBehavior.OPTIONAL,
                    ArCoreApk.UserMessageType.USER_ALREADY_INFORMED
                )
                if (arInstallStatus == ArCoreApk.InstallStatus.INSTALLED) {
                    // Restores the name and mode saved before the install and opens without a
                    // progress indicator.
                    openSmartMenu(pendingName, currentMode, "ar", false)
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        // The retry flag is cleared on every resume, whether the install succeeded, is still
        // pending or threw, so the install is retried at most once per request.
        shouldInstallAr = false

        trackCameraAccessTap()
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        data?.let { handleActionItem(it) }
    }

    override fun onTabLayoutScrolled(tabPosition: Int) = Unit

    override fun onTabSnippetItemClicked(
        response: BaseTabSnippet,
        selectedTabItem: BaseTabSnippetItem?,
        tabPosition: Int?
    ) {
        CrystalActionHandler.performAction(
            selectedTabItem?.clickAction,
            AtomicViewUtils.getActivityContext(this)
        )
    }

    override fun onTabSnippetItemUnSelected(
        response: BaseTabSnippet,
        selectedTabItem: BaseTabSnippetItem?
    ) {
        super<TabSnippetInteraction>.onTabSnippetItemUnSelected(response, selectedTabItem)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun updateVoteSelection(selection: Int) {
        // This stays null when there are no navigation actions or buttons, and the info bar then
        // gets null buttons.
        var updatedButtons: List<UserActionButton>? = null
        navigationActions?.buttons?.let { buttons ->
            updatedButtons = buttons.onEach { button ->
                if (button.data is VoteActionButtonData) {
                    (button.data as VoteActionButtonData).selected = selection
                }
            }
        }
        infoBarAdapter?.apply {
            infoBarData = ItemResInfoBarData(updatedButtons)
            notifyChange()
        }
    }

    fun animateSearchBar(scrollView: View?) {
        if (fabVisible && !toolbarSectionHelper.isToolbarSearchVisible()) {
            val searchBarLocation = IntArray(2)
            val scrollViewLocation = IntArray(2)
            binding?.mainContentCoordinatorLayout?.getLocationOnScreen(searchBarLocation)
            scrollView?.getLocationOnScreen(scrollViewLocation)
            val searchBarTop = ListUtils.tryGet(1, searchBarLocation.toList())
                ?.plus(binding?.mainContentCoordinatorLayout?.height ?: 0)
            val scrollViewBottom =
                ListUtils.tryGet(1, scrollViewLocation.toList())?.plus(scrollView?.height ?: 0)
            // The scroll view counts as visible once its bottom edge on screen is at or above the
            // bottom of the coordinator layout. Example: layout at y=0 with height 2000 gives
            // 2000, and a view at y=1500 with height 400 gives 1900, so it is visible. Index 1 of
            // each location array is the y coordinate.
            val scrollViewVisible = if (searchBarTop != null && scrollViewBottom != null) {
                scrollViewBottom <= searchBarTop
            } else false

            // Skip when the search bar already has the target visibility
            if (scrollViewVisible && binding?.fabSearchBar?.visibility == View.VISIBLE ||
                !scrollViewVisible && binding?.fabSearchBar?.visibility == View.GONE
            ) return

            // Cancels any running transition so two animator sets never drive the same views at
            // once.
            animatorSet?.cancel()

            // Nothing animates unless both the search bar and the action button view exist.
            binding?.fabSearchBar?.let { searchBar ->
                binding?.aiActionButtonView?.root?.let { actionView ->
                    animatorSet = AnimatorSet().apply {
                        if (scrollViewVisible) playTogether(
                            AnimatorUtil.getExitAnimator(
                                actionView, hideOnEnd = true
                            ), AnimatorUtil.getEnterAnimator(searchBar, 300L)
                        )
                        else playTogether(
                            AnimatorUtil.getEnterAnimator(
                                actionView, 300L
                            ), AnimatorUtil.getExitAnimator(searchBar, hideOnEnd = true)
                        )
                    }

                    animatorSet?.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            // The search bar must be visible before its enter animation starts.
                            if (scrollViewVisible) searchBar.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Hidden only after its exit animation finishes, so the fade is not
                            // cut short.
                            if (!scrollViewVisible) searchBar.visibility = View.GONE
                        }
                    })

                    animatorSet?.start()
                }
            }
        }
    }

    override fun setBarHidden(hidden: Boolean) {
        arPending = hidden
    }

    override fun showTooltipForView(view: View?, tooltipData: ZTooltipDataContainer?) {
        // No tooltip is shown once the activity is finishing or destroyed.
        if (!isFinishing && !isDestroyed) {
            if (isCartFragmentVisible() && tooltipData != null) {
                val tooltipCallback = TooltipCallback(tooltipData, this)
                tooltipManager.showTooltip(this, null, view, tooltipData, tooltipCallback, this)
            }
        }
    }

    override fun applyFilters(appliedFilters: LinkedHashMap<String, Any?>) {
        super<GenericBottomSheetInteraction>.applyFilters(appliedFilters)
    }

    override fun isCartAttached(): Boolean = getCartFragment() != null

    override fun getTabScrollDelay(position: Int): Long = 0L

    override fun showTooltip(tooltip: TooltipActionData, count: Int, adapterView: View?) {
        super<TabSnippetInteraction>.showTooltip(tooltip, count, adapterView)
    }

    fun handleMenuExpand(appBarHeight: Int, isAddressShowing: Boolean) {

        MenuTrackingImpl.trackMenuExpand(
            viewModel?.repoState?.resId,
            menuFragment?.menuViewModel?.menuRepository?.menuTrackingSessionId,
            isAddressShowing
        )

        // With the address showing, the app bar fully expands with animation; otherwise its offset
        // is animated using the given height.
        if (isAddressShowing) {
            binding?.mainContentAppBarLayout?.setExpanded(true, true)
        } else {
            animateAppBarOffset(appBarHeight, true)
        }
    }

    override fun onPlaybackInfoUpdated(data: BaseVideoData, playbackInfo: PlaybackInfo) = Unit

    fun canShowPromoButton(): Boolean {
        if (hasDynamicVisibility()) return true
        // A missing repo state, menu info or flag gives null, which hides the button just as true
        // does; dynamic visibility overrides all of this.
        val shouldHidePromoButtonOnMenu =
            viewModel?.repoState?.menuInfo?.shouldHidePromoButtonOnMenu()
        // If ZMenuInfo based condition exists:
        // if True, client to hide promo button on menu
        // if False, client to show promo button on menu
        return shouldHidePromoButtonOnMenu == false
    }

    fun startTooltipAnimation() {
        // Skips while the animation is running, so repeated calls do not restart the timer.
        if (collapseAnimator?.isRunning != true) {
            binding?.zmenuExpandTooltip?.let { tooltipView ->
                collapseAnimator = AnimatorSet().apply {
                    playTogether(
                        AnimatorUtil.getEnterAnimator(tooltipView, 300L).setDuration(300L),
                        AnimatorUtil.getExitAnimator(tooltipView, hideOnEnd = true).apply {
                            // The tooltip fades in over 300 ms, stays about four seconds, then
                            // fades out over 300 ms and is hidden.
                            startDelay = 4000L
                            duration = 300L
                        })
                }
                collapseAnimator?.start()
            }
        }
    }

    fun isCartFragmentVisible(): Boolean {
        val cartFrag = supportFragmentManager.findFragmentByTag(cartFragmentTag) as? BaseCartFragment
        val searchFrag = supportFragmentManager
            .findFragmentByTag("MenuSearchFragment") as? MenuSearchFragment
        val isCartInForeground = cartFrag?.currentCartMode() == CartMode.FOREGROUND
        // A carousel index above 2 counts as a collapsed header, which hides the cart tooltip.
        val isHeaderCollapsed = carouselIndex > 2
        // False while the search fragment is attached or the cart is in the foreground; otherwise
        // true only when the menu is shown and its button is not open, with a missing button
        // counting as not open.
        return !isHeaderCollapsed && searchFrag == null &&
            if (isCartInForeground) false
            else menuFragment?.isMenuShown() == true && menuFragment?.findMenuButton()?.isOpen != true
    }
}
