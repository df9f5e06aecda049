package com.application.zomato.newRestaurant.view

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.data.TopSnippetState
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuTrackingHelper
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.utils.CommonUtilsListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.TrackPerformance
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityListener
import com.zomato.ui.android.tabs.customtablayout.CustomTabsAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.ActionInteractionListener
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ScrollHelper

@TrackPerformance(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantActivityInteraction,
    CustomTabsAdapter.TabListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.ViewCallback,
    NavigationActionSheet.Listener,
    MenuTabFragment.Listener,
    TabSnippetInteraction,
    GenericFormBottomSheet.Listener,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    CommonUtilsListener,
    ActionInteractionListener {

    // Resumes the header background video when it is shown, the app bar is expanded and it is not playing yet.
    fun resumeBgVideoIfNeeded() {
        val bgMedia = viewModel2?.pageHeader?.value?.bgMedia
        // Comparing with the literal on the left keeps a null media or type false instead of
        // throwing.
        val isBgVideo = "video" == bgMedia?.type
        if (!isBgVideo) return

        // An unknown playback state, such as a null player holder, counts as not resuming, so
        // playback starts only when the player reports it is paused.
        val isVideoVisible = videoView != null && videoView?.visibility == View.VISIBLE
        val shouldResume = isVideoVisible && appBarState == AppBarStateChangeListener.State.EXPANDED &&
            videoView?.videoVM?.playerHolder?.isPlaying()?.not() ?: false

        if (!shouldResume) return

        videoView?.videoVM?.startPlayback()
    }

    // Shows or hides each navigation action button for the expanded or collapsed app bar.
    fun updateActionButtonsVisibility(isExpanded: Boolean) {
        navigationActions?.buttons?.forEachIndexed { pos, item ->
            getSectionLayout(pos)?.let { button ->
                if (isExpanded) {
                    // With a visibility config, shouldHide is set to match the shown state so item
                    // data and view agree.
                    if (item.data?.buttonVisibility != null) {
                        button.visibility = if (item.data?.buttonVisibility?.shouldHideExpandedState == true) View.GONE else View.VISIBLE
                        item.data?.shouldHide = item.data?.buttonVisibility?.shouldHideExpandedState == true
                    } else {
                        // Without a visibility config the button keeps its current visibility and
                        // shouldHide is left unchanged.
                        button.visibility = button.visibility
                    }
                } else {
                    if (item.data?.buttonVisibility != null) {
                        button.visibility = if (item.data?.buttonVisibility?.shouldHideCollapsedState == true) View.GONE else View.VISIBLE
                        item.data?.shouldHide = item.data?.buttonVisibility?.shouldHideCollapsedState == true
                    } else {
                        button.visibility = button.visibility
                    }
                }
            }
        }
    }

    /**
     * Never returns null. It is true when the cart is visible or a fragment with the customization
     * tag exists.
     */
    final override fun isOverlayFragmentVisible(): Boolean? {
        val isCustomizationShown =
            supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") is MenuCustomizationFragment
        return isCartFragmentVisible() || isCustomizationShown
    }

    final override fun showNudge(anchorView: View, nudgeInfoData: NudgeInfoData) {
        val runnable = Runnable {
            CartUtils.showNudgeInfo(this, nudgeInfoData, anchorView)
        }
        // The nudge is posted to the anchor view's queue and shown 200 ms later, on the UI thread.
        anchorView.postDelayed(runnable, 200L)
    }

    /**
     * Without a top carousel the menu header is always set to expanded. With one, the collapse is
     * sent only on the first call after appBarExpanded was set, and the flag is cleared so
     * repeated calls send nothing.
     */
    override fun onHeaderStateChanged() {
        if (!shouldShowMenuCart()) {
            return
        }
        if (viewModel2?.pageHeader?.value?.topCarouselData == null) getMenuFragment().updateHeaderState(true)
        else if (appBarExpanded) {
            appBarExpanded = false
            getMenuFragment().updateHeaderState(false)
        }
    }

    final override fun openMenuCombos(data: MenuCombosData?) {
        (supportFragmentManager.findFragmentByTag("MenuCombosFragment") as? MenuCombosFragment)?.run { return }
        MenuCombosFragment.newInstance(data).show(supportFragmentManager, "MenuCombosFragment")
    }

    final override fun handleActionItem(actionitem: ActionItemData?) {
        // A camera action also reaches the else branch below, so it goes to CrystalActionHandler
        // after the permission request and tracking.
        if (actionitem?.actionType.equals(Manifest.permission.CAMERA, ignoreCase = false)) {
            CameraPermissionHelper.requestCameraPermission(this)
            SmartMenuTrackingHelper.trackEvent(
                menuTrackingEvent = MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_TAP,
                resId = viewModel?.repoState?.resId,
                popupActionType = MenuARMetrics.PopupActionType.POPUP_ACTION_TYPE_TAP
            )
        }
        when {
            actionitem?.actionType == "update_snippet_state_status" -> {
                // Snippet state updates are dropped once the activity is finishing or destroyed.
                if (!isFinishing and !isDestroyed) {
                    // The cart handles the update only while it is in the foreground, else the menu does.
                    val cartFragment = (supportFragmentManager.findFragmentByTag(cartFragmentTag) as? CartFullPageFragment)
                        ?.takeIf { it.cartViewModel?.repository?.cartMode == CartMode.FOREGROUND }
                    if (cartFragment != null) {
                        cartFragment.cartViewModel?.resolveCartAction(actionitem, null)
                    } else {
                        getMenuFragment().handleSnippetStateUpdate(actionitem)
                    }
                }
            }
            actionitem?.actionType == "open_time_slot_selector" -> {
                resolveAction(actionitem)
            }
            actionitem?.actionType == "update_personalisation_params" -> {
                resolveAction(actionitem)
            }
            else -> actionitem?.let {
                CrystalActionHandler.performAction(
                    it,
                    this,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
        }
    }

    fun toggleVideoSound() {
        videoView2?.videoVM?.toggleMute()
        // The sound icon is cleared when there is no video view model to toggle.
        binding?.soundIcon?.text =
            if (videoView2?.videoVM != null) VideoAllControlsType1VM.getSoundIconFont() else null
        // The mute preference is read after the toggle, so the tracked value is the new sound-on
        // state.
        MenuTrackingImpl.trackVideoSoundToggle(
            viewModel?.repoState?.resId,
            getMenuFragment()?.menuViewModel?.menuRepo?.menuTrackingSessionId,
            !VideoPreferences.isMuted
        )
    }

    fun playBgLottieIfNeeded() {
        // Only animation header media can play; any other media type fails the cast and is
        // skipped.
        if ((viewModel2?.pageHeader?.value?.bgMedia?.mediaData as? AnimationData)?.shouldPlayLottie() == true) {
            binding?.headerLottie?.i()
        }
    }

    final override fun getRestaurantActivityListener(): RestaurantActivityListener? =
        interaction.getRestaurantActivityListener()

    final override fun showLoginBottomSheet() {
        interaction.showLoginBottomSheet()
    }

    final override fun onButtonActionClicked(actionItem: ActionItemData) {
        handleClickAction(actionItem)
    }

    final override fun onActionClicked(actionItem: ActionItemData) {
        handleClickAction(actionItem)
    }

    final override fun showAddressSelectionBottomSheet() {
        interaction.showAddressSelectionBottomSheet()
    }

    val interaction = RestaurantActivityInteractionImpl()

    var viewModel2: ResMenuViewModel? = null
    var binding: ResMenuCartBinding? = null
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    var videoView: MediaSnippetType1VideoView? = null
    var videoView2: MediaSnippetType1VideoView? = null
    var navigationActions: NavigationActions? = null
    var animatorSet: AnimatorSet? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var clickListener: ResMenuClickListener
    var carouselIndex: Int = 0
    var topCarouselConfig: TopCarouselConfig? = null

    final override fun setupCtaButton(buttonData: ButtonData?) {
        // The text colour falls back to sushi_blue_500 and is also used for the stroke and the
        // icon. The background falls back to sushi_blue_100.
        val buttonTextColor = getColorFromData(buttonData?.color)
            ?: ResourceUtils.getColor(R.color.sushi_blue_500)
        ViewUtils.setRoundedBackgroundWithStroke(
            binding?.buttonContainer,
            getColorFromData(buttonData?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_blue_100),
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
            buttonTextColor
        )
        // The loader is hidden whenever the button is set up again.
        binding?.buttonLoader?.root?.visibility = View.GONE
        binding?.buttonIcon?.setTextColor(buttonTextColor)
        binding?.buttonText?.setTextColor(buttonTextColor)

        binding?.buttonText?.text = buttonData?.text
        // Without a click action no listener is set, so any earlier listener on the container
        // stays.
        buttonData?.clickAction?.let { clickAction ->
            binding?.buttonContainer?.setOnClickListener {
                handleClickAction(clickAction)
            }
        }
    }

    var aspectRatioValue: Float = 0f
    var animator: ValueAnimator? = null
    var currentText: String? = null
    var topSnippetState: TopSnippetState? = null

    /**
     * Starts false, so onHeaderStateChanged sends no collapse until this is set.
     */
    var appBarExpanded = false
    var expandedHeight = 0

    var scrollHelper: ScrollHelper? = null
}
