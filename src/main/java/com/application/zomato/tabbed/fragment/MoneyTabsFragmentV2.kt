/*
 * Drives a tab fragment with a collapsing header: it checks the layout's required views, recolours
 * the location header white and keeps the collapsed bar in step with app bar scrolling. Header
 * data sets defaultStatusBarColor, the corner radius and the collapsed title. The offset listener
 * records appBarState and fades the collapsed container's background from transparent toward that
 * colour. updateHeaderData reads appBarState, so the title's visibility matches the last scroll
 * position even before the next scroll event. Status bar requests go to a StatusBarConfigListener
 * looked up through getFromParent.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.amazon.apay.hardened.manager.ResultMapper
import com.application.zomato.R
import com.application.zomato.databinding.BannerLottieContainerBinding
import com.application.zomato.databinding.FragmentMoneyTabsV2Binding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.play.core.appupdate.ViewBindingUtils
import com.library.zomato.ordering.home.ContainerScrollHelper
import com.library.zomato.ordering.home.MoneyV2HomeListFragment
import com.zomato.android.zcommons.legacyViews.NoSwipeViewPager
import com.zomato.android.zcommons.tabbed.data.SearchCollapsedNavigationHeaderData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarConfigListener
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.ZTabsLayoutWithLottei
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import kotlin.math.abs

class MoneyTabsFragmentV2 : TabsFragment() {
    var collapsedContainer: View? = null
    var collapsedTitle: ZTextView? = null
    var collapsedNavigationHeaderData: SearchCollapsedNavigationHeaderData? = null

    /**
     * Built on the first offset callback, then reused for every colour blend.
     */
    val rgbEvaluator by lazy {
        ArgbEvaluator()
    }

    val transparentColor = ResourceUtils.getColor(R.color.color_transparent)
    /**
     * This is the end colour of the scroll blend; updateHeaderData replaces it from header data or
     * resets it to this same resource.
     */
    var defaultStatusBarColor = ResourceUtils.getColor(R.color.sushi_indigo_900)

    /**
     * Written by offsetChangedListener on each scroll step and read by updateHeaderData to choose
     * the collapsed title's visibility.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    /**
     * Kept across calls: a header without a corner radius leaves the last applied value in place.
     */
    private var cornerRadius: Float = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)

    /**
     * Nothing is sent when getFromParent finds no StatusBarConfigListener; the colour type is the
     * only varying argument.
     */
    fun updateStatusBarColor(type: StatusBarConfig.StatusBarColorType) {
        (getFromParent(StatusBarConfigListener::class.java))?.updateStatusBarConfig(
            StatusBarConfig(true, type, 0)
        )
    }

    /**
     * Combines the fragment's own visibility, the communicator's tabs-enabled flag and whether the
     * selected tab's id equals tabId.
     */
    override fun isTabActive(): Boolean =
        ContainerScrollHelper.isTabVisible(
            isVisible,
            tabsCommunicator?.isTabsEnabled,
            tabsCommunicator?.selectedTab?.id == tabId
        )

    override fun updateHeaderData(data: SearchHeaderData?, pullToRefreshListener: () -> Unit) {
        // The base class runs first, so the white colours below override whatever it applied to
        // locationSnippet.
        super.updateHeaderData(data, pullToRefreshListener)
        locationSnippet?.apply {
            setTitleColor(Color.WHITE)
            setSubtitleColor(Color.WHITE)
            setLeftImage(data?.locationHeaderData?.leftImage)
            setFirstActionColor(Color.WHITE)
            setSecondActionColor(Color.WHITE)
            setThirdActionColor(Color.WHITE)
        }

        // When the fragment has no context, this block is skipped, and
        // collapsedNavigationHeaderData and the status bar colour keep their previous values.
        context?.let { ctx ->
            collapsedTitle?.let {
                AtomicViewUtils.setZTextData(
                    it,
                    ZTextData.create(
                        46,
                        data?.collapsedNavigationHeaderData?.titleData,
                        textColor = R.color.sushi_white
                    )
                )
            }
            collapsedNavigationHeaderData = data?.collapsedNavigationHeaderData
            // If getColorFromData returns null, for example because bgColor is absent, the colour
            // falls back to indigo 900 rather than keeping an older header's colour.
            AtomicViewUtils.getColorFromData(ctx, data?.collapsedNavigationHeaderData?.bgColor)?.let {
                defaultStatusBarColor = it
            } ?: run {
                defaultStatusBarColor = ContextCompat.getColor(ctx, R.color.sushi_indigo_900)
            }
            // The offset listener only fires on scroll, so the title is synced here with the state
            // it last recorded.
            if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                collapsedTitle?.visibility = View.VISIBLE
            } else {
                collapsedTitle?.visibility = View.INVISIBLE
            }
            data?.collapsedNavigationHeaderData?.cornerRadius?.let {
                // The header value is in dp and is converted to pixels; a radius of 8 becomes 8
                // times the screen density.
                cornerRadius = AtomicViewUtils.dpToPx(it.toFloat()).toFloat()
            }
            collapsedContainer?.let { AtomicViewUtils.setRoundedCorners(it, cornerRadius) }
        }

        context?.let { ctx ->
            appBarLayout?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.sushi_indigo_050))
            // A layout is requested on the next frame only for banner types "image" and "lottie";
            // any other type, or no banner, does nothing.
            when (data?.bannerData?.banner?.type) {
                "image" -> bannerImageView?.post { bannerImageView?.requestLayout() }
                "lottie" -> bannerLottieView?.post { bannerLottieView?.requestLayout() }
                else -> Unit
            }
        }
    }

    override fun updateStatusBarForTab() {
        // The status bar is changed only while tabs are enabled and this fragment's tab is the
        // selected one.
        if (tabsCommunicator?.isTabsEnabled == true && tabsCommunicator?.selectedTab?.id == tabId) {
            if (useDarkStatusBar) {
                updateStatusBarColor(StatusBarConfig.StatusBarColorType.DARK)
            } else {
                updateStatusBarColor(StatusBarConfig.StatusBarColorType.LIGHT)
            }
        }
    }

    override fun findViews() {
        super.findViews()
        collapsedContainer = view?.findViewById(R.id.collapsed_container)
        collapsedTitle = view?.findViewById(R.id.collapsed_title)
        view?.findViewById<ZSeparator>(R.id.separator)
    }

    override fun getLayoutBinding(inflatedView: View): ViewBinding {
        // id always holds the view being checked, so a failed check leaves the missing view's id
        // for the error message.
        var id = R.id.app_bar_layout
        run {
            if (ViewBindingUtils.findChildViewById<AppBarLayout>(inflatedView, R.id.app_bar_layout) == null) return@run
            id = R.id.banner_lottie_container
            // The banner container is required and is also bound with its own nested binding. The
            // binding result is not kept.
            val bannerLottieContainer = ViewBindingUtils.findChildViewById<View>(inflatedView, R.id.banner_lottie_container) ?: return@run
            BannerLottieContainerBinding.bind(bannerLottieContainer)
            id = R.id.collapsed_container
            if (ViewBindingUtils.findChildViewById<Toolbar>(inflatedView, R.id.collapsed_container) == null) return@run
            id = R.id.collapsed_title
            if (ViewBindingUtils.findChildViewById<ZTextView>(inflatedView, R.id.collapsed_title) == null) return@run
            id = R.id.location_container
            if (ViewBindingUtils.findChildViewById<FrameLayout>(inflatedView, R.id.location_container) == null) return@run
            id = R.id.location_search_root
            if (ViewBindingUtils.findChildViewById<LinearLayout>(inflatedView, R.id.location_search_root) == null) return@run
            id = R.id.search_edit_text
            if (ViewBindingUtils.findChildViewById<VSearchBar>(inflatedView, R.id.search_edit_text) == null) return@run
            id = R.id.search_edit_text_container
            if (ViewBindingUtils.findChildViewById<ConstraintLayout>(inflatedView, R.id.search_edit_text_container) == null) return@run
            id = R.id.search_edit_text_dummy
            if (ViewBindingUtils.findChildViewById<VSearchBar>(inflatedView, R.id.search_edit_text_dummy) == null) return@run
            id = R.id.shimmerView
            if (ViewBindingUtils.findChildViewById<ShimmerView>(inflatedView, R.id.shimmerView) == null) return@run
            // Casts the root itself; a root that is not a SwipeRefreshLayout throws
            // ClassCastException rather than the missing-view error.
            val layout = inflatedView as SwipeRefreshLayout
            id = R.id.tab_coordinator_layout
            if (ViewBindingUtils.findChildViewById<CoordinatorLayout>(inflatedView, R.id.tab_coordinator_layout) == null) return@run
            id = R.id.tab_layout
            if (ViewBindingUtils.findChildViewById<ZTabsLayoutWithLottei>(inflatedView, R.id.tab_layout) == null) return@run
            id = R.id.tab_layout_container
            if (ViewBindingUtils.findChildViewById<CollapsingToolbarLayout>(inflatedView, R.id.tab_layout_container) == null) return@run
            id = R.id.tab_layout_v2
            if (ViewBindingUtils.findChildViewById<BaseTabSnippetView>(inflatedView, R.id.tab_layout_v2) == null) return@run
            id = R.id.view_pager
            if (ViewBindingUtils.findChildViewById<NoSwipeViewPager>(inflatedView, R.id.view_pager) == null) return@run
            // Reached only after every lookup succeeds; any failed lookup leaves the run block
            // early.
            return FragmentMoneyTabsV2Binding(layout)
        }
        // For example, if search_edit_text is absent, id equals R.id.search_edit_text and the
        // message names that resource.
        val resourceName = inflatedView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }


    override fun getLayoutResourceId() = R.layout.fragment_money_tabs_v2

    override fun restoreTabStatusBarColor() {
        // This uses the same guard as updateStatusBarForTab, but the update runs inside the block
        // given to lifecycleScope.launchWhenResumed.
        if (tabsCommunicator?.isTabsEnabled == true && tabsCommunicator?.selectedTab?.id == tabId) {
            // The guard is checked now, but the block waits until the lifecycle reaches RESUMED
            // before changing the status bar.
            lifecycleScope.launchWhenResumed {
                if (useDarkStatusBar) {
                    updateStatusBarColor(StatusBarConfig.StatusBarColorType.DARK)
                } else {
                    updateStatusBarColor(StatusBarConfig.StatusBarColorType.LIGHT)
                }
            }
        }
    }

    override fun addAppBarListener() {
        // Removing before adding keeps a repeated call from registering the same listener twice.
        appBarLayout?.removeOnOffsetChangedListener(offsetChangedListener)
        appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        super.onViewInflated(view, bundle)
        // With no communicator, or a null margin, the margin is 0.
        updateTabMargin(tabsCommunicator?.tabMargin ?: 0)
        extraHeaderView?.visibility = View.GONE
    }

    // Pull-to-refresh each child list whose tracked gap exceeds five, then reset it.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // A missing adapter gives a count of 0, so the loop does nothing.
            val pagerCount = pagerAdapter?.getTabCount() ?: 0
            for (i in 0 until pagerCount) {
                val fragment = pagerAdapter?.getFragmentAt(i)
                if (fragment is MoneyV2HomeListFragment) {
                    // For example, lastVisibleTime 20 and lastRefreshTime 10 give a gap of 10 and
                    // trigger a refresh. A gap of exactly 5 does not.
                    if (fragment.lastVisibleTime - fragment.lastRefreshTime > 5) {
                        fragment.getRefreshHandler().onPullToRefresh()
                        // Zeroing both values makes the gap 0, so the same child is not refreshed
                        // again until its times are updated.
                        fragment.lastRefreshTime = 0L
                        fragment.lastVisibleTime = 0L
                    }
                }
            }
        }
    }

    // Updates the collapsed header state, title visibility and colour as the app bar scrolls.
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val totalScrollRange = appBar.totalScrollRange
        // An app bar with no scroll range returns here before the division below, so the state and
        // colour stay unchanged.
        if (totalScrollRange == 0) return@OnOffsetChangedListener
        // verticalOffset runs from 0 down to -totalScrollRange; an offset of -150 with a range of
        // 300 gives 0.5.
        val fraction = abs(verticalOffset).toFloat() / totalScrollRange
        // Only the two ends are named: 0 is EXPANDED, the full range is COLLAPSED, and every point
        // in between is IDLE.
        appBarState = when {
            verticalOffset == 0 -> AppBarStateChangeListener.State.EXPANDED
            abs(verticalOffset) >= totalScrollRange -> AppBarStateChangeListener.State.COLLAPSED
            else -> AppBarStateChangeListener.State.IDLE
        }
        if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
            collapsedTitle?.visibility = View.VISIBLE
        } else {
            collapsedTitle?.visibility = View.INVISIBLE
        }
        // A fraction of 0 gives transparent and 1 gives defaultStatusBarColor; at 0.5 each ARGB
        // channel lies halfway between the two.
        val colorResult = rgbEvaluator.evaluate(
            fraction,
            transparentColor,
            defaultStatusBarColor
        ) as Int
        collapsedContainer?.setBackgroundColor(colorResult)
    }

    companion object {
        /**
         * The arguments hold the id and track id pairs from ResultMapper.createBundle plus
         * force_night_mode set to false. sub_tab_track_id is added only when it is non-null.
         */
        fun newInstance(id: String, trackId: String, subTabTrackId: String?) = MoneyTabsFragmentV2().apply {
            arguments = ResultMapper.createBundle("id", id, "track_id", trackId).apply {
                putBoolean("force_night_mode", false)
                if (subTabTrackId != null) {
                    putString("sub_tab_track_id", subTabTrackId)
                }
            }
        }
    }
}
