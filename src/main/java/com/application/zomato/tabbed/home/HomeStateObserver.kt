/*
 * Applies home screen state to the activity's views, with the branch picked by the type fixed when
 * the observer is built. Type 0 switches the selected tab and reconfigures the bottom navigation
 * bar, type 1 refreshes the page, and type 2 pushes per-tab highlight data into a highlightable
 * bar. Type 3 rebuilds the floating view container from scratch, choosing a toggle, button,
 * animation or image by the data's class, then anchors it at bottom centre or the end edge. Any
 * other type handles a bus event that sets or clears one tab's badge text.
 */
package com.application.zomato.tabbed.home

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.SnippetCallback
import com.application.zomato.gold.newgold.history.DispatchingObserver
import com.application.zomato.login.LoginClickListener
import com.application.zomato.tabbed.fragment.ActionClickListener
import com.zomato.android.zcommons.search.goldtoggle.SingleToggle
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.HighlightableNavigationBar
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.TabHighlightData
import com.zomato.android.zcommons.tabbed.data.Position
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.lifecycle.observeWith
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class HomeStateObserver(@JvmField val activity: HomeActivity, @JvmField val type: Int) : LifecycleObserver {

    /**
     * Each branch casts the event to what its type needs, so an event of the wrong class throws a
     * cast exception; type 2 is the one branch that returns quietly instead.
     */
    override fun onChanged(event: Any?) {
        when (type) {
            0 -> {
                // The event must be a non-null Int; the bar's config is reapplied before its
                // selection is set, so the selected tab is shown under the new configuration.
                val selectedTabPosition = event as Int
                activity.setCurrentTab(selectedTabPosition)
                activity.configureNavigationBar(activity.getNavigationConfig())
                activity.getBinding().bottomNavigationBar.setSelectedTab(selectedTabPosition)
            }

            1 -> {
                activity.refreshPage()
            }

            2 -> {
                // Anything other than an array of highlight data ends the call with no change.
                val e = event as? Array<TabHighlightData> ?: return
                if (e.isNotEmpty()) {
                    var index = 0
                    // An element's position in the array is the tab index it highlights, so the
                    // third element goes to tab 2; a bar that isn't a HighlightableNavigationBar
                    // ignores every entry.
                    for (data in e) {
                        val navigationBar = activity.getBinding().bottomNavigationBar
                        if (navigationBar is HighlightableNavigationBar) {
                            navigationBar.highlightTab(index, data)
                        }
                        index++
                    }
                }
            }

            3 -> {
                // The container is emptied and hidden first so each emission replaces the previous
                // floating view; only the button and image paths make it visible again, and null
                // data leaves it hidden.
                val tabFloatingViewData = event as TabFloatingViewData?
                activity.getBinding().floatingViewContainer.removeAllViews()

                activity.getBinding().floatingViewContainer.setVisibility(View.GONE)
                var floatingView: View? = null

                val floatingViewData = tabFloatingViewData?.floatingViewData
                // A toggle isn't placed in the container: it is bound into the layout's separate
                // toggle view, and the container stays hidden.
                if (floatingViewData is ToggleData) {
                    activity.toggleData = floatingViewData
                    val toggle = SingleToggle(activity.getBinding().singleToggleLayout.root)
                    activity.singleToggle = toggle
                    toggle.bind(floatingViewData, SnippetCallback(1, floatingViewData, activity))

                    activity.getViewModel().goldToggleState.observeWith(activity, DispatchingObserver(activity, 10))
                } else if (floatingViewData is ButtonData) {
                    activity.getBinding().floatingViewContainer.setVisibility(View.VISIBLE)
                    floatingView = ZButton(activity).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        setupWithData(floatingViewData, R.dimen.dimen_0)
                        setOnClickListener(ClickHandler(0, activity, floatingViewData))
                    }

                    activity.getBinding().floatingViewContainer.addView(floatingView)
                } else if (floatingViewData is ImageData) {
                    activity.getBinding().floatingViewContainer.setVisibility(View.VISIBLE)

                    val animationData = floatingViewData.animationData
                    // Animation data takes priority: a Lottie view is built only when it is
                    // present, and otherwise floatingView stays null so the static image fallback
                    // below runs.
                    if (animationData != null) {

                        floatingView = ZLottieAnimationView(activity).apply {

                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            // The view is sized from the image data, with 2.15 as the ratio
                            // argument and size_52 as the dimension.
                            AtomicViewUtils.setupAspectRatio(this, floatingViewData, 2.15f, R.dimen.size_52)
                            loadAnimation(animationData)
                            setOnClickListener(ActionClickListener(2, floatingViewData, activity))
                            // Only the ROUNDED type gets corners rounded by the extra spacing
                            // radius and an elevation of macro spacing.
                            if (floatingViewData.type == "ROUNDED") {
                                AtomicViewUtils.setRoundedCorners(
                                    ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                                    0,
                                    this
                                )

                                elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                            }

                            // View.setForeground exists only from API 23, so older devices get no
                            // ripple overlay.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                foreground = AppCompatResources.getDrawable(context, R.drawable.feedback_ripple_white_overlay)
                            }
                        }

                        activity.getBinding().floatingViewContainer.addView(floatingView)
                    }

                    // Reached only when the image data has no animation.
                    if (floatingView == null) {
                        floatingView = ZRoundedImageView(activity).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            AtomicViewUtils.setupImageAspectRatio(this, floatingViewData, 2.15f, R.dimen.size_52)
                            AtomicViewUtils.loadImage(this, floatingViewData, null)
                            // The static image sends clicks to a LoginClickListener, while the
                            // animated view uses an ActionClickListener; both receive the same
                            // image data.
                            setOnClickListener(LoginClickListener(1, floatingViewData, activity))
                            if (floatingViewData.type == "ROUNDED") {
                                AtomicViewUtils.setRoundedCorners(
                                    ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                                    0,
                                    this
                                )

                                elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                foreground = AppCompatResources.getDrawable(context, R.drawable.feedback_ripple_white_overlay)
                            }
                        }

                        activity.getBinding().floatingViewContainer.addView(floatingView)
                    }

                    // An impression is reported once per emission for either image form, and only
                    // when a tracking provider is set; the cast throws if the image data isn't a
                    // TrackingData2.
                    val trackingProvider = io.perfmark.AppHolder.atomicProvider
                    if (trackingProvider != null) {
                        trackingProvider.getTracker().trackImpression(floatingViewData as TrackingData2)
                    }
                }

                //setting up the position of the container
                if (tabFloatingViewData?.config?.position != null && tabFloatingViewData.config?.position == Position.BOTTOM_CENTER.type) {
                    // Only a position equal to BOTTOM_CENTER's type centres the container; null
                    // data, a null config or any other position falls to the else branch and pins
                    // it to the end edge.
                    val params = activity.getBinding().floatingViewContainer.layoutParams as? RelativeLayout.LayoutParams
                    params?.removeRule(RelativeLayout.ALIGN_PARENT_END)
                    params?.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    // Each branch removes the opposing rule so the two never coexist, and
                    // reassigning the params makes the container lay out again.
                    activity.getBinding().floatingViewContainer.layoutParams = params
                } else {
                    val params = activity.getBinding().floatingViewContainer.layoutParams as? RelativeLayout.LayoutParams
                    params?.addRule(RelativeLayout.ALIGN_PARENT_END)
                    params?.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                    activity.getBinding().floatingViewContainer.layoutParams = params
                }
            }

            else -> {
                // The bus event's data is read as a Pair of tab id and badge text; a payload that
                // isn't a Pair leaves both null, and a non-String element makes its cast throw.
                val busEvent = event as BusEvent
                val data = busEvent.data as? Pair<*, *>
                val tabId = data?.first as String?
                val badgeText = data?.second as String?
                val tabIndex =
                    (activity.getViewModel().tabsResource.value?.data as List<Tab>?)?.indexOfFirst { it.id == tabId }
                // tabIndex is null when no tabs are loaded and -1 when no tab has that id; the
                // range check turns -1, or an index past the bar's children, into no view, so
                // index 4 with 3 children changes nothing.
                if (tabIndex != null) {
                    val navigationBar = activity.getBinding().bottomNavigationBar
                    val tabView = if (tabIndex > -1 && tabIndex < navigationBar.childCount) {
                        navigationBar.getChildAt(tabIndex) as? BottomNavigationBar.TabView
                    } else {
                        null
                    }
                    tabView?.apply {
                        val textView = badgeTextView
                        // Text from the event wins; null or empty text falls back to the tab's own
                        // badge text, and if that is empty too the badge is hidden.
                        if (badgeText?.isNotEmpty() == true) {
                            textView.setVisibility(View.VISIBLE)
                            textView.text = badgeText
                        } else {
                            val badgeTextData = tabData.badgeTextData
                            if (badgeTextData?.text?.isNotEmpty() == true) {
                                textView.setVisibility(View.VISIBLE)
                                AtomicViewUtils.setTextData(
                                    textView,
                                    ZTextData.create(
                                        33,
                                        badgeTextData.apply {
                                            // The font is written into the tab's own badgeTextData
                                            // object, taking the selected or unselected size from
                                            // the bar's tab config according to isSelected.
                                            font = if (isSelected) navigationBar.tabConfig?.getSelectedTextSize() else navigationBar.tabConfig?.getUnselectedTextSize()
                                        }
                                    )
                                )
                            } else {
                                textView.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            }
        }
    }
}
