/*
 * Routes change notifications from HomeActivity's observed streams to UI and navigation actions.
 * The constructor's kind decides how arg is read: it is ignored, or read as a Triple of aerobar
 * flags, an ActionItemData, or a Resource of HomeData. The Resource branch drives nitroOverlay,
 * errorContainer, shimmerView and stateContainer through the one shared activity.overlayData
 * object. That object is mutated and then passed to setItem, so each status overwrites only the
 * fields it sets and keeps the rest from earlier calls. Kinds outside 0 to 4 refresh page data
 * through HomeViewModel.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewImages
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.utils.ThemeContextUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import kotlin.Triple

// Observer shared by several HomeActivity streams; [kind] selects which one it handles.
class HomeActivityObserver(val activity: HomeActivity, val kind: Int) : ChangeObserver {

    /**
     * arg is cast unchecked inside each branch, so a value of the wrong type for this instance's
     * kind throws ClassCastException instead of being ignored.
     */
    override fun onChanged(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores arg and reloads with false.
                activity.reload(false)
            }
            1 -> {
                // Kind 1 also ignores arg and starts the flow with the "HomePage" source and a
                // null last argument.
                CommonLib.launchFlow(
                    false,
                    activity,
                    "HomePage",
                    null
                )
            }
            2 -> {
                // A null Triple does nothing. Its first value picks show or hide, and a null first
                // value throws on the Boolean cast. For example, (true, false, null) shows the bar
                // with those two flags, while (false, x, y) hides it and ignores x and y.
                val triple = arg as Triple<*, *, *>?
                if (triple != null) {
                    if (triple.first as Boolean) {
                        AeroBarHelper.show(
                            activity,
                            triple.second as Boolean?,
                            triple.third as Boolean?
                        )
                    } else {
                        AeroBarHelper.hide(activity)
                    }
                }
            }
            3 -> {
                val data = arg as ActionItemData?
                val host: Activity? = if (!activity.isFinishing and !activity.isDestroyed) activity else null
                // Both checks must pass: a finishing or destroyed activity, or a null arg, skips
                // the action so nothing runs against a dead activity.
                if (host != null && data != null) {
                    CrystalActionHandler.performAction(
                        data,
                        host,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
            4 -> {
                // A null resource, or any status other than SUCCESS, ERROR or LOADING, falls
                // through to else and changes nothing.
                val resource = arg as Resource<*>?
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        activity.getViewBinding().stateContainer.visibility = View.GONE
                        // Only overlayType is reset to 0 here; the other overlay fields keep
                        // whatever the last ERROR or LOADING call set.
                        val a2 = activity.overlayData.apply {
                            overlayType = 0
                        }
                        activity.getViewBinding().nitroOverlay.setItem(a2)
                        // The placeholder reset below runs only while the activity is neither
                        // finishing nor destroyed.
                        val host: Activity? = if (!activity.isFinishing and !activity.isDestroyed) activity else null

                        host?.let {
                            // Restore the shimmer placeholders hidden while the language-change animation ran
                            val shimmerLayout = activity.getViewBinding().shimmerView.findViewById<View>(R.id.shimmerContent) as? LinearLayout
                            val view = activity.getViewBinding().shimmerView.findViewById<LinearLayout>(R.id.changeLanganimationContainer)
                            if (shimmerLayout != null) {
                                // Nothing changes if shimmerContent is missing or not a
                                // LinearLayout, or if the animation container is absent or already
                                // hidden.
                                if (view != null && view.visibility == View.VISIBLE) {
                                    view.visibility = View.GONE
                                    shimmerLayout.findViewById<ShimmerChildTextView>(R.id.title)?.visibility = View.VISIBLE
                                    shimmerLayout.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        activity.overlayData.apply {
                            val homeData = resource?.data as HomeData?

                            val titleStr = homeData?.title
                            // With no title from the server, the generic no-content view is used:
                            // ncvType is 1 when the network is available and 0 otherwise, and
                            // refresh goes back to the activity. With a title, ncvType -1 switches
                            // to custom NoContentViewData, and its click goes to a
                            // DispatchingClickListener of kind 6.
                            if (titleStr.isNullOrEmpty()) {
                                ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                                ncvRefreshClickListener = NoContentRefreshClickListener(activity)
                            } else {
                                ncvType = -1
                                noContentViewData = NoContentViewData().apply {
                                    image = NoContentViewImages.LOCATION
                                    // A missing subtitle or title falls back to an empty string.
                                    subtitle = (resource?.data as HomeData?)?.subTitle ?: ""
                                    title = (resource?.data as HomeData?)?.title ?: ""

                                    setupButton(ResourceUtils.getString(R.string.app_set_location))
                                }
                                ncvRefreshClickListener = androidx.compose.ui.graphics.colorspace.DispatchingClickListener(activity, 6)
                            }
                            // sizeType and overlayType are set in both error cases before the data
                            // goes to nitroOverlay.
                            sizeType = 5
                            overlayType = 1
                        }.let { activity.getViewBinding().nitroOverlay.setItem(it) }
                        // In the error state the error container and overlay are shown and the
                        // shimmer is hidden, while stateContainer stays visible to hold them.
                        activity.getViewBinding().errorContainer.visibility = View.VISIBLE
                        activity.getViewBinding().nitroOverlay.visibility = View.VISIBLE
                        activity.getViewBinding().shimmerView.visibility = View.GONE
                        activity.getViewBinding().stateContainer.visibility = View.VISIBLE
                    }
                    Resource.Status.LOADING -> {
                        (activity.pagerAdapter?.getFragment(activity.getViewBinding().viewPager.currentItem) as? TabsFragment)?.let {
                            it.onReloadStarted()
                            it.resetOnReload()
                        }
                        activity.overlayData.apply {
                            progressBarType = 1
                            overlayType = 2
                        }.let { activity.getViewBinding().nitroOverlay.setItem(it) }
                        // success_image is looked up across the whole activity view tree, not only
                        // inside shimmerView, and is skipped if it is absent.
                        activity.findViewById<ZLottieAnimationView?>(R.id.success_image)?.setAnimation(
                            ThemeContextUtils.getLoaderAnimation()
                        )
                        activity.getViewBinding().errorContainer.visibility = View.GONE
                        activity.getViewBinding().nitroOverlay.visibility = View.GONE
                        // The priority-tabs shimmer layout is swapped in only when the stored flag
                        // is true; otherwise the shimmer keeps its current layout.
                        if (BasePreferencesManager.getBoolean(
                                "show_priority_bottom_tabs",
                                false
                            )
                        ) {
                            activity.getViewBinding().shimmerView.setShimmerLayout(R.layout.shimmer_home_priority_tabs)
                        }
                        activity.getViewBinding().shimmerView.visibility = View.VISIBLE
                        activity.getViewBinding().stateContainer.visibility = View.VISIBLE
                    }
                    else -> Unit
                }
            }
            else -> {
                // When the money tab exists, the refresh passes the current page type with 1;
                // otherwise it passes no page type and 3.
                if (activity.isTabPresent(TabEnum.TAB_TYPE_ZOMATO_MONEY)) {
                    HomeViewModel.refreshPageData(activity.getViewModel(), activity.currentPageType?.pageType, 1)
                } else {
                    HomeViewModel.refreshPageData(activity.getViewModel(), null, 3)
                }
            }
        }
    }
}
