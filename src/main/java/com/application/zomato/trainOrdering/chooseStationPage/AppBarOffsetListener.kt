/*
 * Restyles the header of one of several screens as an AppBarLayout collapses, with the integer
 * code choosing the screen and obj cast to that screen's type. Each branch turns verticalOffset
 * into a fraction of totalScrollRange, where 0 is fully expanded and 1 is fully collapsed. That
 * fraction drives colour blends, view alpha, visibility, corner radius and the light or dark
 * status bar icon style. Some branches store a state value on the screen (selectedIndex,
 * headerState, activityScrollState), so one-time restyling runs only when the header crosses
 * between expanded and collapsed. An obj that does not match its code throws ClassCastException on
 * the first callback, and any code outside 0 to 5 is handled as a ReviewActivity.
 */
package com.application.zomato.trainOrdering.chooseStationPage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.views.BaseEDVFragment
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zcommons.utils.StatusBarIconUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.android.zcommons.utils.StatusBarIconUtils as StatusBarHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.AtomicViewUtils.setRoundedCorners as roundViewCorners
import com.zomato.ui.lib.utils.setGradientBackground
import unnamed.AppUtils
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shared app bar offset listener; [code] selects which screen [obj] belongs to.
 */
class AppBarOffsetListener(
    val obj: Any,
    val code: Int,
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * AppBarLayout reports verticalOffset as 0 when fully expanded and as negative values down to
     * minus totalScrollRange as it collapses, so each branch takes abs before dividing by the
     * range.
     */
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
    ) {
        // The branches share no state; each reads and writes only fields of its own screen object.
        when (code) {
            0 -> {
                val rv = obj as ChooseStationFragment
                // Skips restyling while the list is empty. A null adapter or null items makes the
                // comparison false, so restyling still goes ahead in that case.
                if (rv.adapter?.items?.isEmpty() == true) return
                // Stops when the fragment is detached or its activity is finishing or destroyed,
                // so no window colours are set on a dying screen.
                val activity = rv.activity ?: return
                activity
                    .takeIf { !(it.isFinishing || it.isDestroyed) }
                    ?: return
                val totalScrollRange = appBarLayout.totalScrollRange
                // A zero scroll range, meaning nothing can collapse, counts as fully collapsed and
                // avoids dividing by zero. Example: range 200 and offset -50 give a ratio of 0.25.
                val ratio = if (totalScrollRange != 0) abs(verticalOffset.toFloat()) / totalScrollRange else 1f
                // Blends from startColor to endColor by the ratio, so at 0.25 the toolbar sits a
                // quarter of the way toward endColor.
                val evaluatedColor = rv.argbEvaluator.value.evaluate(ratio, rv.startColor, rv.endColor) as Int
                rv.toolbar.setBackgroundColor(evaluatedColor)
                // The status bar gets the same blended colour so it stays flush with the toolbar.
                ViewUtils.setStatusBarColor(rv.activity, evaluatedColor)
            }
            1 -> {
                val fragment = obj as BaseEDVFragment
                val totalScrollRange = appBarLayout.totalScrollRange
                // Same zero-range rule as the first branch: no scroll range is treated as fully
                // collapsed.
                val offset = if (totalScrollRange == 0) {
                    1f
                } else {
                    abs(verticalOffset.toFloat()) / totalScrollRange
                }
                // The start and end colours are read from lazily held values and converted to Int
                // before the blend is applied to the back arrow text.
                val evaluatedTextColor = fragment.argbEvaluator.value.evaluate(
                    offset, fragment.startColor.value.toInt(), fragment.endColor.value.toInt()
                ) as Int
                fragment.toolbarArrowBack.setTextColor(evaluatedTextColor)
                // The small toolbar title appears only at exactly full collapse. Any partial
                // scroll, such as 0.99, keeps the large title and description visible instead.
                fragment.toolbarTitle.visibility = if (offset == 1f) View.VISIBLE else View.GONE
                fragment.title.visibility = if (offset == 1f) View.GONE else View.VISIBLE
                fragment.description.visibility = if (offset != 1f) View.VISIBLE else View.GONE
                // Past the halfway point the status bar switches to the light style. For example,
                // 0.6 picks LIGHT and 0.5 stays DARK.
                val color = if (offset > 0.5f) StatusBarConfig.StatusBarColorType.LIGHT else StatusBarConfig.StatusBarColorType.DARK
                // Skipped when the fragment has no activity, so the status bar is left as it was.
                fragment.activity?.let {
                    if (color == StatusBarConfig.StatusBarColorType.LIGHT) {
                        StatusBarHelper.setLightStatusBar(it)
                    } else {
                        StatusBarHelper.setDarkStatusBar(it)
                    }
                }
            }
            2 -> {
                val fragment = obj as POCFragment
                // Returns early while the adapter has no items, which leaves the overlay colour
                // unchanged.
                if (fragment.getAdapter().getItemCount() == 0) return
                val totalScrollRange = appBarLayout.totalScrollRange
                // Same ratio as the first branch, with a zero range treated as fully collapsed.
                val ratio = if (totalScrollRange != 0) abs(verticalOffset.toFloat()) / totalScrollRange else 1f
                val evaluatedColor = fragment.argbEvaluator.value.evaluate(ratio, fragment.startColor, fragment.endColor) as Int
                // Only the overlay above the header changes colour; the header itself is not
                // restyled here.
                fragment.headerContainerOverlay.setBackgroundColor(evaluatedColor)
            }
            3 -> {
                val fragment = obj as ExperiencePageFragment
                val totalScrollRange = appBarLayout.totalScrollRange
                val currentOffset = abs(verticalOffset)
                // Unlike the other branches, this ratio has no zero-range guard.
                val ratio = currentOffset.toFloat() / totalScrollRange

                // Any position short of full collapse counts as expanded. selectedIndex records
                // which colour set is applied (0 expanded, 1 collapsed), so the recolouring below
                // runs once per crossing rather than on every offset event.
                if (currentOffset < totalScrollRange) {
                    if (fragment.selectedIndex != 0) {
                        fragment.selectedIndex = 0
                        fragment.binding.header.backIcon.setTextColor(fragment.unsetValue)
                        // The action button keeps its own colour while the toggle is selected; it
                        // is recoloured only when isSelected is not true.
                        if (fragment.toggleButtonData?.isSelected != true) {
                            fragment.actionButton?.setTextColor(fragment.unsetValue)
                        }
                        // In the expanded state the header container is shown and the solid header
                        // background is hidden. The collapsed branch swaps the two.
                        fragment.headerContainer?.alpha = 1f
                        fragment.binding.header.headerBackground.alpha = 0f
                        fragment.items.forEachIndexed { index, _ ->
                            ListUtils2.safeGet(index, fragment.items)?.setTextColor(fragment.unsetValue)
                        }
                        // The true flag marks the expanded state. The collapsed branch passes
                        // false with the same views.
                        AppUtils.applyHeaderIconColor(
                            fragment.viewModel.headerConfig,
                            true,
                            fragment.context,
                            fragment.binding.header.backIcon,
                            fragment.binding.header.headerTitle,
                            fragment.items
                        )
                    }
                    // The video observer is notified on every offset event, not only when the
                    // state changes.
                    fragment.videoObserver?.onExpanded()
                } else {
                    if (fragment.selectedIndex != 1) {
                        fragment.selectedIndex = 1
                        fragment.binding.header.backIcon.setTextColor(fragment.headerColor)
                        if (fragment.toggleButtonData?.isSelected != true) {
                            fragment.actionButton?.setTextColor(fragment.headerColor)
                        }
                        fragment.headerContainer?.alpha = 0f
                        fragment.binding.header.headerBackground.alpha = 1f
                        fragment.items.forEachIndexed { index, _ ->
                            ListUtils2.safeGet(index, fragment.items)?.setTextColor(fragment.headerColor)
                        }
                        AppUtils.applyHeaderIconColor(
                            fragment.viewModel.headerConfig,
                            false,
                            fragment.context,
                            fragment.binding.header.backIcon,
                            fragment.binding.header.headerTitle,
                            fragment.items
                        )
                    }
                    // Called on every event at full collapse, mirroring onExpanded above.
                    fragment.videoObserver?.onCollapsed()
                }

                // The content scrim is white with alpha 1 minus the ratio, so a ratio of 0.3 gives
                // 70 percent opacity. Ratios outside 0 to 1 fall to the fixed fallbacks below and
                // are logged.
                if (ratio.toDouble() in 0.0..1.0) {
                    val white = fragment.context?.resolveColor(ColorData("white", "500", null, null, (1 - ratio).toDouble(), null, null)) ?: ResourceUtils.getColor(R.color.color_white)
                    fragment.binding.collapsingToolbar.setContentScrimColor(white)
                } else if (ratio > 1) {
                    // Above 1 the white is resolved with no alpha value given.
                    val white = fragment.context?.resolveColor(ColorData("white", "500", null, null, null, null, null)) ?: ResourceUtils.getColor(R.color.color_white)
                    fragment.binding.collapsingToolbar.setContentScrimColor(white)
                    AppLogger.log("Offset is greater than 1 $ratio")
                } else {
                    // Below 0 the white is resolved at full alpha 1.0.
                    val white = fragment.context?.resolveColor(ColorData("white", "500", null, null, 1.0, null, null)) ?: ResourceUtils.getColor(R.color.color_white)
                    fragment.binding.collapsingToolbar.setContentScrimColor(white)
                    AppLogger.log("Offset is less than 0 $ratio")
                }
                // Below 90 percent collapse the status bar icons use the dark style; from 0.9
                // upward they use the light style.
                if (ratio < 0.9f) {
                    // The return inside the let leaves onOffsetChanged entirely. This is harmless
                    // only because status bar styling is the last step of this branch.
                    // requireActivity is reached only after the isAdded and activity checks pass.
                    fragment.takeIf { it.isAdded }?.activity?.let {
                        it.takeIf { !(it.isFinishing || it.isDestroyed) } ?: return
                        StatusBarIconUtils.setDarkStatusBar(fragment.requireActivity())
                    }
                } else {
                    fragment.takeIf { it.isAdded }?.activity?.let {
                        it.takeIf { !(it.isFinishing || it.isDestroyed) } ?: return
                        StatusBarIconUtils.setLightStatusBar(fragment.requireActivity())
                    }
                }
            }
            4 -> {
                val fragment = obj as ZPayDiningStatusFragment
                val totalOffset = appBarLayout.totalScrollRange
                val currentOffset = abs(verticalOffset)
                // The fraction collapsed, used further down as the colour blend factor.
                val percentage = currentOffset.toFloat() / totalOffset
                // As in the previous branch, only full collapse counts as collapsed. headerState 0
                // or 1 makes the alpha and icon changes run once per crossing.
                if (currentOffset < totalOffset) {
                    if (fragment.headerState != 0) {
                        fragment.headerState = 0

                        fragment.collapsedHeaderView?.alpha = 0f
                        fragment.collapsedHeaderOverlay?.alpha = 0f
                        // The bottom container is shown when expanded only if the expanded header
                        // data has a bottomContainer; otherwise it and its overlay stay invisible.
                        if ((fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.expandedHeader?.bottomContainer != null) {
                            fragment.bottomContainerView?.alpha = 1f
                            fragment.bottomContainerOverlay?.alpha = 1f
                        } else {
                            fragment.bottomContainerView?.alpha = 0f
                            fragment.bottomContainerOverlay?.alpha = 0f
                        }

                        // The expanded header view and its overlay show only when expanded header
                        // data exists.
                        if ((fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.expandedHeader != null) {
                            fragment.expandedHeaderView?.alpha = 1f
                            fragment.expandedHeaderOverlay?.alpha = 1f
                        } else {
                            fragment.expandedHeaderView?.alpha = 0f
                            fragment.expandedHeaderOverlay?.alpha = 0f
                        }

                        // When expanded, the main icon uses the header's iconData colour and falls
                        // back to white when there is no context or the colour does not resolve.
                        fragment.headerIcon?.setTextColor(
                            fragment.context?.let {
                                val iconColorData =
                                    (fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.iconData?.color
                                it.resolveColor(iconColorData) ?: Color.WHITE
                            } ?: Color.WHITE
                        )

                        // Each header icon takes the colour of the icon at the same index in
                        // collapsedHeader.icons. When no icon or colour is found for that index,
                        // it falls back to white.
                        fragment.headerIcons.forEachIndexed { index, zIconFontTextView ->
                            zIconFontTextView?.setTextColor(fragment.context?.let {
                                val iconColorData =
                                    (fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.collapsedHeader?.icons?.let {
                                        ListUtils2.safeGet(index, it)
                                    }?.color
                                it.resolveColor(iconColorData) ?: Color.WHITE
                            } ?: Color.WHITE)
                        }
                    }
                } else {
                    // At full collapse the collapsed header and its overlay are shown, and the
                    // expanded and bottom views are hidden.
                    if (fragment.headerState != 1) {
                        fragment.headerState = 1

                        fragment.collapsedHeaderView?.alpha = 1f
                        fragment.collapsedHeaderOverlay?.alpha = 1f
                        fragment.bottomContainerView?.alpha = 0f
                        fragment.bottomContainerOverlay?.alpha = 0f
                        fragment.expandedHeaderView?.alpha = 0f
                        fragment.expandedHeaderOverlay?.alpha = 0f

                        // When collapsed, every icon uses the single collapsedHeader iconColorData
                        // colour, with black as the fallback.
                        fragment.headerIcon?.setTextColor(
                            fragment.context?.let {
                                val iconColorData =
                                    (fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.collapsedHeader?.iconColorData
                                it.resolveColor(iconColorData) ?: Color.BLACK
                            } ?: Color.BLACK
                        )

                        fragment.headerIcons.forEachIndexed { index, zIconFontTextView ->
                            zIconFontTextView?.setTextColor(
                                fragment.context?.let {
                                    val iconColorData =
                                        (fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.collapsedHeader?.iconColorData
                                    it.resolveColor(iconColorData) ?: Color.BLACK
                                } ?: Color.BLACK)
                        }
                    }
                }

                // Holds the same value as percentage and only chooses the status bar colour below.
                var currentOffset2 = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
                // The expanded header background is the start of the blend and the collapsed
                // header background is the end. Each falls back to sushi_white.
                val topColor = fragment.context?.let {
                    val iconColorData =
                        (fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.expandedHeader?.bgColor
                    it.resolveColor(iconColorData) ?: ResourceUtils
                        .getColor(R.color.sushi_white)
                } ?: ResourceUtils
                    .getColor(R.color.sushi_white)
                val bottomColor = fragment.context?.let {
                    val iconColorData =
                        (fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.collapsedHeader?.bgColor
                    it.resolveColor(iconColorData) ?: ResourceUtils
                        .getColor(R.color.sushi_white)
                } ?: ResourceUtils
                    .getColor(R.color.sushi_white)

                val topColorAlpha = Color.alpha(topColor)
                val topColorRed = Color.red(topColor)
                val topColorGreen = Color.green(topColor)
                val topColorBlue = Color.blue(topColor)

                val bottomColorAlpha = Color.alpha(bottomColor)
                val bottomColorRed = Color.red(bottomColor)
                val bottomColorGreen = Color.green(bottomColor)
                val bottomColorBlue = Color.blue(bottomColor)

                // Mixes each ARGB channel linearly and truncates the result. Example: at 0.25, a
                // top red of 200 and a bottom red of 40 give 200 * 0.75 + 40 * 0.25 = 160.
                val resultingColor = Color.argb(
                    (topColorAlpha * (1 - percentage) + bottomColorAlpha * percentage).toInt(),
                    (topColorRed * (1 - percentage) + bottomColorRed * percentage).toInt(),
                    (topColorGreen * (1 - percentage) + bottomColorGreen * percentage).toInt(),
                    (topColorBlue * (1 - percentage) + bottomColorBlue * percentage).toInt()
                )

                fragment.headerBackgroundView?.setBackgroundColor(resultingColor)


                // The status bar switches from the expanded background colour to the collapsed one
                // at 65 percent collapse, earlier than the full-collapse point where the header
                // views switch.
                if (currentOffset2 < 0.65f) {
                    val topColor = (fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.expandedHeader?.bgColor
                    fragment.updateStatusBarColor(topColor)
                } else {
                    val bottomColor = (fragment.viewModel?.getHeaderLiveData()?.value as ZPayDiningStatusPageHeader?)?.collapsedHeader?.bgColor
                    fragment.updateStatusBarColor(bottomColor)
                }
            }
            5 -> {
                val fragment = obj as HCLobbyFragment
                // Returns while the lobby list is empty; a null adapter or null items does not
                // stop it.
                if (fragment.adapter?.items?.isEmpty() == true) return
                val rv = fragment
                val activity = fragment.activity ?: return
                activity
                    .takeIf { !(it.isFinishing || it.isDestroyed) }
                    ?: return
                val totalScrollRange = appBarLayout.totalScrollRange
                // A zero scroll range counts as fully collapsed, as in the first branches.
                val offset = if (totalScrollRange == 0) {
                    1f
                } else {
                    abs(verticalOffset.toFloat()) / totalScrollRange
                }

                // Header content stays fully opaque until 90 percent collapse, then fades linearly
                // to 0 at full collapse. For example, 0.95 gives 10 - 9.5 = 0.5.
                val contentAlpha = if (offset.toDouble() < 0.9) 1f else 10f - (10f * offset)
                rv.headerContentView?.alpha = contentAlpha

                val context = rv.context
                // Background styling needs a context, a view model and loaded header data; without
                // them only the content alpha changes.
                if (context != null && rv.viewModel != null) {
                    val headerdata = rv.viewModel?.currentResponse?.value?.headerData
                    if (headerdata != null) {
                        val bgImage = headerdata.bgImage
                        val colorEvaluator = rv.argbEvaluator
                        val endColor = rv.endColor
                        val startColor = rv.startColor
                        // With no background image, a drawn gradient and a blended colour view are
                        // used. Otherwise the image background view is shown and only its colour
                        // changes.
                        if (bgImage == null) {
                            rv.headerContainer?.let {
                                // Gradient source order: gradientBgData first, then a one-colour
                                // gradient built from bgColorData, then blue 600.
                                val gradientData =
                                    headerdata.gradientBgData
                                        ?: headerdata.bgColorData?.let { bgColorData ->
                                            GradientColorData(
                                                listOf(
                                                    bgColorData
                                                )
                                            )
                                        }
                                        ?: GradientColorData(
                                            listOf(
                                                ColorData("blue", "600", null, null, null, null, null)
                                            )
                                        )
                                // The corner radius shrinks as the header collapses. For example,
                                // offset 0.5 with cornerRadius 24 gives 12, and full collapse
                                // gives square corners.
                                val radius = (1 - offset) * rv.cornerRadius
                                // The first four radius entries are zero and the last four take
                                // the shrinking radius, so only one edge of the container stays
                                // rounded.
                                it.setGradientBackground(
                                    gradientData,
                                    floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius),
                                    GradientDrawable.Orientation.TOP_BOTTOM,
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_transparent
                                    ),
                                    rv.context?.resolveColor(headerdata.bgColorData)
                                        ?: ContextCompat.getColor(
                                            context,
                                            R.color.sushi_blue_600
                                        ),
                                )
                            }
                            rv.headerBackgroundView?.visibility = View.VISIBLE
                            rv.imageHeaderBackgroundView?.visibility = View.GONE
                            // The plain background view blends from startColor to endColor over
                            // the whole collapse.
                            rv.headerBackgroundView?.setBackgroundColor(
                                colorEvaluator.value.evaluate(
                                    offset,
                                    startColor,
                                    endColor
                                ) as Int
                            )
                            // The background view's corners shrink by the same formula as the
                            // gradient container so the two stay aligned.
                            rv.headerBackgroundView?.let {
                                roundViewCorners(
                                    it,
                                    (1 - offset) * rv.cornerRadius
                                )
                            }
                        } else {
                            rv.headerBackgroundView?.visibility = View.GONE
                            rv.imageHeaderBackgroundView?.visibility = View.VISIBLE
                            // With an image header the colour stays at startColor until 90 percent
                            // collapse. After that the blend factor is 1 minus contentAlpha, which
                            // runs from 0 to 1 over the last tenth. For example, offset 0.95 gives
                            // a factor of 0.5.
                            if (offset.toDouble() < 0.9) {
                                rv.imageHeaderBackgroundView?.setBackgroundColor(startColor)
                            } else {
                                rv.imageHeaderBackgroundView?.setBackgroundColor(
                                    colorEvaluator.value.evaluate(
                                        1 - contentAlpha,
                                        startColor,
                                        endColor
                                    ) as Int
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val activity = obj as ReviewActivity
                val totalScrollRange = appBarLayout.totalScrollRange
                // The threshold is one fourteenth of the header height. For example, a height of
                // 280 gives 20 px.
                val collapsed = activity.binding?.headerView?.height ?: 0
                val threshold = collapsed / 14f
                // Scrolling must pass the threshold before collapseOffset becomes positive. For
                // example, offset -30 shifts to -10, giving a dynamicValue of 10 and a
                // collapseOffset of 0.5.
                val shiftedOffset = verticalOffset + threshold
                val dynamicValue = if (shiftedOffset < 0f) abs(shiftedOffset) else 0f
                val collapseOffset =
                    if (totalScrollRange == 0) 1f else min(dynamicValue / threshold, 1f)
                // Toolbar opacity reaches full once the scroll passes thresholdOffset pixels. For
                // example, a threshold of 100 and offset -40 give 0.4, which is alpha 102 of 255.
                val thresholdOffset = activity.collapseThresholdOffset.value.toInt()
                val percentage = min(
                    1f, min(abs(verticalOffset), thresholdOffset).toFloat() / thresholdOffset
                )
                val color = ColorUtils.setAlphaComponent(Color.WHITE, (percentage * 255f).roundToInt())

                // The scroll state flips only on a change, so onScrollStateChanged fires once per
                // crossing. The animation is paused only when entering the collapsed state.
                if (collapseOffset == 0f) {
                    if (activity.activityScrollState != AppBarStateChangeListener.State.EXPANDED) {
                        activity.activityScrollState = AppBarStateChangeListener.State.EXPANDED
                        activity.onScrollStateChanged()
                    }
                } else if (collapseOffset > 0f) {
                    if (activity.activityScrollState != AppBarStateChangeListener.State.COLLAPSED) {
                        activity.activityScrollState = AppBarStateChangeListener.State.COLLAPSED
                        activity.onScrollStateChanged()
                        activity.binding?.animationView?.pauseAnimation()
                    }
                }

                // Skips the toolbar and status bar updates when the toolbar already holds a plain
                // colour equal to the new one, which avoids repeated work on every offset event.
                val drawable = activity.binding?.toolbarView?.background as? ColorDrawable
                if (drawable == null || drawable.color != color) {
                    activity.binding?.toolbarView?.setBackgroundColor(color)
                    activity.binding?.statusBarView?.setBackgroundColor(activity.statusBarColor)
                    // Any scroll away from the top applies the computed toolbar colour; offset 0
                    // restores the default toolbar colours instead.
                    if (verticalOffset != 0) {
                        activity.updateToolbarColor(true, color)
                    } else {
                        activity.resetToolbarColor()
                    }
                }
            }
        }
    }
}
