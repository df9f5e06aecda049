package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.restaurant.RestaurantCallFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.bottomsheets.BottomSheetActionListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.utils.ActivityInteraction
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantCallback
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantCallbackProvider
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.track.RestaurantPageULCTracker
import com.zomato.ui.android.tabs.customtablayout.CustomTabAdapter
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.InteractionListener
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import com.zomato.ui.lib.utils.SpotlightController
import com.zomato.zdatakit.utils.Utils

@com.zomato.performance.monitoring.PerformanceMonitored(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantCallbackProvider,
    CustomTabAdapter.FragmentProvider,
    BottomSheetActionListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Listener,
    MenuTabFragment.Interaction,
    TabSnippetInteraction,
    GenericFormBottomSheet.Listener,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    ActivityInteraction,
    InteractionListener {
    private var binding: ResMenuCartBinding? = null
    private var viewModel2: ResMenuViewModel? = null
    private val tooltipManager: TooltipManager = TooltipManager
    var contentFrame: FrameLayout? = null
    private var currentMode: String? = null
    private var animatorSet: AnimatorSet? = null
    private var topSnippetState: TopSnippetState? = null
    private val expandedHeight: Int = 0
    private var collapsedHeight: Int = 0
    private var galleryView: BaseGalleryView? = null
    private var scrollHelper: SpotlightController? = null
    private var logoImageView: ZRoundedImageView? = null
    private var currentText: String? = null
    var appBarExpanded: Boolean = true
    private val collapsedHeight2: Int = 0
    private var lastOffset: Int? = null
    var canUpdateOffset: Boolean = true
    private var pendingName: String? = null
    private var anchorView: View? = null
    private val interaction = RestaurantActivityInteractionImpl()
    /**
     * The helper is built only the first time a tooltip is dismissed on scroll.
     */
    private val firstLazy = lazy { NitroTooltipHelper(this) }

    /**
     * Enables or disables dragging of the app bar through its layout behaviour
     */
    override fun setAppBarDraggable(draggable: Boolean) {
        // Does nothing when the binding is null or the app bar's behaviour is not a
        // ResMenuAppbarLayoutBehaviour.
        val filterLayout = binding?.appBarLayout
        val lp = filterLayout?.layoutParams
        val p = lp as? CoordinatorLayout.LayoutParams
        val behavior = p?.behavior as? ResMenuAppbarLayoutBehaviour
        behavior?.draggable = draggable
    }

    /**
     * Checks if scroll position is beyond the collapsed threshold
     */
    fun isScrollBeyondThreshold(dy: Int, currentBottom: Int, totalScrolled: Int): Boolean =
        (dy - getHeaderHeight() > collapsedHeight2 || currentBottom > totalScrolled) && currentBottom != totalScrolled

    /**
     * Runs in two passes: a call with openModeCalled false stores tabName and imageUrl in
     * pendingName and currentMode and opens only if canOpenSmartMenu() allows; a later call with
     * openModeCalled true uses and clears those stored values and opens without that check.
     */
    override fun openSmartMenu(tabName: String?, imageUrl: String?, openMode: String, openModeCalled: Boolean) {
        var tempTabNameFinal = tabName
        var tempTabUrlFinal = imageUrl
        val canOpen: Boolean
        if (openModeCalled){
            tempTabNameFinal = pendingName
            tempTabUrlFinal = currentMode
            pendingName = null
            currentMode = null
            canOpen = true
        }else{
            pendingName = tabName
            currentMode = imageUrl
            canOpen = canOpenSmartMenu()
        }

        if (canOpen && smartMenuFragment == null) {
            val listOfMenus = viewModel?.getRepoState()?.menuInfo?.menus
            var isAR = false

            if (listOfMenus != null) {
                for (menuTab in listOfMenus) {
                    if (menuTab.itemCountAR > 0) {
                        isAR = true
                    }
                }
            }
            // Opening needs the "is-ar-capable" preference set to "1", at least one menu with
            // itemCountAR above zero, and an activity that is not finishing or destroyed.
            if (BasePreferencesManager.getString("is-ar-capable", "0") != "1" || !isAR || isFinishing || isDestroyed) return
            // The AR container is shown only while the selected tab is "menu"; on other tabs the
            // fragment is still added, but hidden.
            if (viewModel2?.getSelectedTabId()?.equals("menu", ignoreCase = true) == true) {
                binding?.arContainer?.visibility = View.VISIBLE
            } else {
                binding?.arContainer?.visibility = View.GONE
            }
            val containerId = binding?.arContainer?.id ?: return
            val fragmentTag = "ArFragment"
            val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? SmartMenuFragment

            val setOpenMode = { mode: String ->
                BasePreferencesManager.putString("open_mode_smart_menu", mode)
            }

            // The fragment is added only when none is attached under "ArFragment", so repeated
            // calls never stack SmartMenuFragment instances.
            if (fragment == null) {
                val cachedOpenMode = BasePreferencesManager.getString("open_mode_smart_menu", "")
                // The stored mode is tried first and the other mode is the fallback: AR needs
                // camera permission and 3D needs shouldEnableThreeDSupport(). With neither
                // available the method returns without adding anything. An empty or unknown stored
                // value is handled the same way as AR.
                when (cachedOpenMode) {
                    "open_mode_smart_menu_AR"->{
                        if (CameraPermissionHelper.hasCameraPermission(this)) {
                            setOpenMode("open_mode_smart_menu_AR")
                        } else {
                            if (viewModel?.getRepoState()?.shouldEnableThreeDSupport() == true) {
                                setOpenMode("open_mode_smart_menu_3D")
                            } else {
                               return
                            }
                        }
                    }

                    "open_mode_smart_menu_3D"->{
                        if (viewModel?.getRepoState()?.shouldEnableThreeDSupport() == true) {
                            setOpenMode("open_mode_smart_menu_3D")
                        } else {
                            if (CameraPermissionHelper.hasCameraPermission(this)) {
                                setOpenMode("open_mode_smart_menu_AR")
                            } else {
                                return
                            }
                        }
                    }
                    else -> {

                        if (CameraPermissionHelper.hasCameraPermission(this)) {
                            setOpenMode("open_mode_smart_menu_AR")
                        } else {
                            if (viewModel?.getRepoState()?.shouldEnableThreeDSupport() == true) {
                                setOpenMode("open_mode_smart_menu_3D")
                            } else {
                                return
                            }
                        }
                    }
                }

                SmartMenuFragment.newInstance(tempTabNameFinal, tempTabUrlFinal , openMode).also { fragment ->
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.fade_in_fast,
                            R.anim.fade_out_fast,
                            0,
                            0
                        )
                        add(containerId, fragment, fragmentTag)
                        // Allowing state loss avoids an exception when the state is already saved,
                        // but then the add may be dropped if the activity is recreated.
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }


    fun onVerticalOffsetChanged(offset: Int) {
        // Returns early for a repeated offset, before RESUMED, while the cart fragment is hidden,
        // or while canUpdateOffset is false. lastOffset is updated only after a full pass.
        if (lastOffset != null && lastOffset == offset || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !isCartFragmentVisible() || !canUpdateOffset) {
            return
        }

        if (offset >= -getCarouselHeightDelta()) {
            playHeaderVideo()
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_RESUME)
        } else {
            // Dismiss visible tooltips
            firstLazy.value.currentTooltip?.dismiss()
            tooltipManager.dismissSpotlight(scrollHelper)
            playTopVideo()
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
        }

        val collapsedOffset = -getCarouselHeightDelta()
        // Past the collapsed point the gallery moves at a quarter of the scroll speed. With a
        // carousel delta of 200 and offset -400: (-400 + 200) / 4 - 200 = -250. Integer division
        // truncates toward zero, so offset -201 gives -200.
        val target = if (offset < collapsedOffset) {
            anchorView?.visibility = View.VISIBLE
            (offset - collapsedOffset) / 4 + collapsedOffset
        } else {
            anchorView?.visibility = View.GONE
            offset
        }

        galleryView?.translationY = target.toFloat()
        anchorView?.translationY = offset.toFloat()
        contentFrame?.translationY = offset.toFloat()

        val url = viewModel2?.pageHeader?.value?.topCarouselConfig?.logoImageData?.url
        // The logo and its frame appear only when a logo URL exists and the scroll has gone past
        // collapsedHeight.
        if (!url.isNullOrEmpty() && offset < -collapsedHeight) {
            // Visibility is assigned only when it differs, since this runs on every offset change.
            if (contentFrame?.visibility != View.VISIBLE) {
                contentFrame?.visibility = View.VISIBLE
            }
            if (logoImageView?.visibility != View.VISIBLE) {
                logoImageView?.visibility = View.VISIBLE
            }
        } else {
            if (contentFrame?.visibility != View.GONE) {
                contentFrame?.visibility = View.GONE
            }
            if (logoImageView?.visibility != View.GONE) {
                logoImageView?.visibility = View.GONE
            }
        }
        lastOffset = offset
    }

    override fun onBottomSheetAction(
        flag: Boolean,
        data: GenericBottomSheetData?,
    ) {
        // The tap is tracked whatever the flag or data is.
        trackCameraAccessTap()
    }

    /**
     * Shows tooltips for action buttons
     */
    fun showActionButtonTooltips(actionButtons: List<UserActionButton?>) {
        actionButtons.forEachIndexed { index, userActionButton ->
            val tooltipData = userActionButton?.data?.toolTipDataContainer
            // The list index selects the section layout, so null entries still take up their
            // position.
            val tooltipView = getSectionLayout(index)
            if (tooltipData != null && tooltipView != null && TooltipManager.isValidBasicTooltip(tooltipData)) {
                // Only the last button's tooltip gets the end and top layout config, and that data
                // object is changed in place.
                if (index == actionButtons.size - 1) {
                    tooltipData.tooltipData?.data?.let {
                            data ->
                        data.layoutConfigData = LayoutConfigData(
                            end = R.dimen.dimen_12,
                            endMargin = R.dimen.dimen_12,
                            top = R.dimen.size24,
                            topMargin = R.dimen.sushi_spacing_macro
                        )
                    }
                }

                TooltipManager.createBasicTooltipAndShow(
                    this,
                    null,
                    tooltipView,
                    tooltipData,
                    {},
                    this
                )
            }
        }

    }

    override fun getRestaurantInteraction(): RestaurantCallback? = null

    /**
     * Every tab index gets the same menuFragment.
     */
    override fun getFragmentAt(i: Int): Fragment = menuFragment

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Request 572 is handled here and is not passed on to fragments. The stored tracking
        // payload is removed after one use, so a later result cannot reuse it.
        if (requestCode == 572) {
            val trackingShare = BasePreferencesManager.getString("tracking_data_sharing", "")
            val eventData = hashMapOf<String, Any>("ename" to "O2ShareProceed")
            if (resultCode == Activity.RESULT_OK) {
                eventData["var5"] = "share"
            } else {
                eventData["var5"] = "cancel"
            }
            TrackingProvider.trackO2WithV2(trackingShare, eventData)
            Jumbo.logEvent(OrderingUikitTracker.buildTrackingEvent(eventData))
            BasePreferencesManager.remove("tracking_data_sharing")
            return
        }
        // Forward result to all attached fragments
        supportFragmentManager.fragments.forEach { f ->
            if (f.isAdded) {
                f.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onBackPressed() {
        val isCallFragmentAdded = Utils.isActivityInvalid(this).not()
        val backFragment = if (isCallFragmentAdded) supportFragmentManager.findFragmentByTag("CALL_FRAGMENT_POPUP") else null

        // A call popup with a non-zero contact count takes the back press and closes, and the
        // screen stays open.
        val callFragment = (backFragment as? RestaurantCallFragment)?.takeIf { it.contactCount != 0 }
        if (callFragment != null) {
            callFragment.dismissPopup()
        } else {
            //This will stop video caching
            ExoPlayerVideoCaching.stopCaching()
            onVisibilityChanged(false)
            galleryView?.onLifecycleEventChanged(Lifecycle.Event.ON_PAUSE)
            super.onBackPressed()
            // getInt returns 0 when the extra is missing, so the custom exit animation runs only
            // for an explicit value of 1.
            if (intent?.extras?.getInt("transition_style") == 1) {
                overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
            }
            RestaurantPageULCTracker.trackEvent(
                "back_button",
                "shopfront",
                eventType = "tapped_back_button"
            )
        }
    }

    override fun onBottomButtonClicked(sourceData: BottomButtons?) {
        viewModel2?.onBottomButtonClicked(sourceData)
    }

    override fun onBottomRightButtonClicked(sourceData: ActionItemData?) {
        sourceData?.let { handleActionItem(it) }
    }

}
