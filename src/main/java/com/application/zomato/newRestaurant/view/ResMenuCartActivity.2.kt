package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.UiInteractionsForMenuFab
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuHelper
import com.zomato.android.zcommons.bottomsheets.BottomSheetActionListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.utils.PageInteraction
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepo
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutAdapter
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInteraction
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.CurrentStatusBar

@PerformanceMonitored(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantActivityInteraction,
    CustomTabLayoutAdapter.Listener,
    BottomSheetActionListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Interaction,
    MenuTabFragment.Interaction,
    TabSnippetInteraction,
    GenericFormBottomSheet.Interaction,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    PageInteraction,
    AtomicDataInteraction {

    companion object {
        /** Key of the intent extra read in [handleLaunchIntent]. */
        lateinit var launchParamKey: String
    }

    var binding: ResMenuCartBinding? = null
    var viewModel: ResMenuViewModel? = null
    var collapseAnimator: AnimatorSet? = null
    var videoView: MediaSnippetType1VideoView? = null
    val expandedLiveData: MutableLiveData<Boolean>
    var videoView2: MediaSnippetType1VideoView? = null
    var infoBarAdapter: ResHeaderViewHolder? = null
    val interaction = RestaurantActivityInteractionImpl()
    var animatorSet: AnimatorSet? = null
    var currentText: String? = null
    var appBarOffset: Float = 0f
    var carouselIndex = 0
    var appBarExpanded = false
    var lastOffset: Int? = null
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    var galleryExpanded = false
    var arPermissionRequested = false
    var arPending = false
    var navigationActions: NavigationActions? = null
    var galleryView: BaseGalleryView? = null
    var tabIndex = 0
    val fixedSize: Int
    val fixedSpacing: Int
    val fixedInset: Int

    fun trackCameraAccessTap() {
        if (arPermissionRequested && !CameraPermissionHelper.hasCameraPermission(this)) {
            SmartMenuHelper.trackEvent(
                MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_TAP,
                menuCartViewModel?.getMenuCartRepo()?.resId,
                popupActionType = MenuARMetrics.PopupActionType.POPUP_ACTION_TYPE_DISAPPEAR
            )
        }
        // Cleared on every call, so the disappear event fires at most once per permission request,
        // and only when camera access was not granted.
        arPermissionRequested = false
    }

    final override fun getRestaurantRepo(): RestaurantRepo? {
        // Always null here. Being final, subclasses cannot supply a repo.
        return null
    }

    final override fun showActionItem(data: ActionItemData) {
        BottomSheetActionListener.Helper.handleActionItem(data)
    }

    override fun updateStatusBarColor(isLightBg: Boolean, colorToSet: Int?) {
        // While the "ArFragment" tag is present the status bar is left alone, unless the cart is
        // showing or AR is still pending.
        if (supportFragmentManager.findFragmentByTag("ArFragment") != null && !isCartShowing() && !arPending) return
        // The menu stories fragment keeps control of the status bar while it is attached.
        if (supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null) return
        // A header with background media, top video, carousel, top snippet or a non-empty gradient
        // gets its own handling, but only when a dark background is requested. A light request
        // falls through to the colorToSet branch.
        if (viewModel?.pageHeader?.value?.bgMedia != null || viewModel?.pageHeader?.value?.topVideoData != null
            || viewModel?.pageHeader?.value?.topCarouselData != null
            || viewModel?.pageHeader?.value?.topSnippetData != null
            || !CommonsHelper.isEmpty(viewModel?.pageHeader?.value?.bgGradient?.colors)
        ) {
            if (!isLightBg) {
                // Expanded or idle header with no cart: the bar is transparent over the header, so
                // icon style comes from the first gradient color.
                if ((appBarState == AppBarStateChangeListener.State.EXPANDED || appBarState == AppBarStateChangeListener.State.IDLE) && !isCartShowing()) {
                    ViewUtils.setStatusBarColorRes(
                        this@ResMenuCartActivity,
                        R.color.color_transparent
                    )
                    // Status bar icons follow the lightness of the header gradient's first color
                    viewModel?.pageHeader?.value?.bgGradient?.colors?.firstOrNull()?.let { colorData ->
                        val color = AtomicViewUtils.getColorInt(this@ResMenuCartActivity, colorData)
                        setStatusBarStyle(
                            this@ResMenuCartActivity,
                            if (ViewUtils.isColorLight(color ?: ResourceUtils.getColor(R.color.sushi_color_white))) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                        )
                    } ?: setStatusBarStyle(this@ResMenuCartActivity, CurrentStatusBar.DARK)
                    return
                }
                // A collapsed header with a top snippet keeps the bar transparent with dark icons.
                if (appBarState == AppBarStateChangeListener.State.COLLAPSED && viewModel?.pageHeader?.value?.topSnippetData != null) { // collapsed
                    ViewUtils.setStatusBarColorRes(this@ResMenuCartActivity, R.color.color_transparent)
                    setStatusBarStyle(this@ResMenuCartActivity, CurrentStatusBar.DARK)
                    return
                }
                // Any other state of a media header falls back to a white bar with the LIGHT
                // style.
                ViewUtils.setStatusBarColorRes(
                    this@ResMenuCartActivity,
                    R.color.sushi_white
                )
                setStatusBarStyle(
                    this@ResMenuCartActivity,
                    CurrentStatusBar.LIGHT
                )
                return
            }
        }
        // With no colorToSet and no media-header branch taken, the status bar is not changed.
        if (colorToSet != null) {
            ViewUtils.setStatusBarColor(this@ResMenuCartActivity, colorToSet)
            if (isLightBg) {
                setStatusBarStyle(
                    this@ResMenuCartActivity,
                    if (ViewUtils.isColorLight(colorToSet)) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            } else {
                // For a dark background request, dark icons are used only while the app bar is not
                // collapsed over a light header.
                setStatusBarStyle(
                    this@ResMenuCartActivity,
                    if (appBarState != AppBarStateChangeListener.State.COLLAPSED && isHeaderLight()) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            }
        }
    }

    final override fun showMenuStories(data: MenuStoriesData?) {
        if (getMenuStoriesFragment() == null) {
            if (!isFinishing && !this.isDestroyed) {
                // The container is shown only for the "menu" tab, compared ignoring case. The
                // fragment is added in either case, so it is in place if the container becomes
                // visible later.
                val show = viewModel?.selectedTabId?.equals("menu", true) == true
                if (show) {
                    binding?.menuStoriesContainer?.visibility = View.VISIBLE
                } else {
                    binding?.menuStoriesContainer?.visibility = View.GONE
                }
                binding?.menuStoriesContainer?.let { container ->
                    val viewId = container.id
                    val fragment = (supportFragmentManager.findFragmentByTag("MenuStoriesFragment") as? MenuStoriesFragment)
                        ?: MenuStoriesFragment.newInstance(data)
                    requireMenuFragment().handleFabInteraction(UiInteractionsForMenuFab.OPEN_STORIES_FRAGMENT)
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.slide_in_bottom_fade_in,
                            R.anim.slide_out_bottom_fade_out,
                            0,
                            0
                        )
                        add(
                            viewId,
                            fragment,
                            "MenuStoriesFragment"
                        )
                        // Unlike commit(), this does not throw if called after the state was
                        // saved. In that case the add may be lost when the activity is restored.
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    fun setActionButtonsColor(color: Int) {
        binding?.toolbarIcon?.setTextColor(color)
        // The toolbar icon is always recolored, but info bar buttons are recolored only while the
        // bar is not GONE.
        if (binding?.infoBar?.root?.visibility == View.GONE) return
        val buttons = navigationActions?.buttons
        buttons?.forEach { userActionButton ->
            val data = userActionButton.data ?: return@forEach
            // Round-bordered buttons always stay black so their border stays readable. For
            // example, passing white recolors only the borderless buttons.
            data.color =
                if (userActionButton.data?.shouldShowRoundBorder == true) ResourceUtils.getColor(
                    R.color.sushi_black
                ) else color
        }
        // The buttons list is changed in place, so wrapping it in new bar data and calling
        // notifyChange rebinds the recolored buttons.
        infoBarAdapter?.apply {
            this.infoBarData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    final override fun resetMenuFab() {
        requireMenuFragment().updateFabState(false)
    }

    final override fun isPendingScroll(): Boolean {
        // Without a gallery view nothing can be pending. A null offset counts as 0, which is not
        // pending.
        galleryView ?: return false
        return (lastOffset ?: 0) < 0
    }

    final override fun handleLaunchIntent() {
        // A missing key yields an empty string, and then no launch action is taken.
        currentText = intent?.extras?.getString(launchParamKey, "")
        if (!TextUtils.isEmpty(currentText)) {
            val value = intent?.extras?.getString("item_id", "")
            when (currentText) {
                "ar" -> {
                    // Runs on the looper of the calling thread after one second. A missing
                    // "item_id" is passed as an empty string.
                    Handler().postDelayed({
                        handleArOverlay(value)
                    }, 1000L)
                }
            }
        }
    }

    final override fun showMenuFragment() {
        galleryExpanded = true
    }

    fun playBgMediaVideo() {
        // Only "video" background media is resumed.
        if ("video" != viewModel?.pageHeader?.value?.bgMedia?.type) return
        // Resumes only a visible, prepared player. Otherwise the call does nothing.
        if (videoView?.visibility == View.VISIBLE && videoView?.videoVM?.playerHelper?.isPrepared() == true) {
            videoView?.videoVM?.resumePlayback()
        }
    }

    fun playTopVideo() {
        if ("video" != viewModel?.pageHeader?.value?.topVideoData?.media?.type) return
        if (videoView2?.visibility == View.VISIBLE && videoView2?.videoVM?.playerHelper?.isPrepared() == true) {
            // Cancelled first so a running collapse animation does not undo the expanded state set
            // below.
            collapseAnimator?.cancel()
            binding?.videoToggleIcon?.let {
                AnimatorUtil.getScaleAnimator(it).start()
            }
            binding?.expandArrow?.animate()?.rotation(180f)?.start()
            videoView2?.videoVM?.resumePlayback()
        }
    }
}
