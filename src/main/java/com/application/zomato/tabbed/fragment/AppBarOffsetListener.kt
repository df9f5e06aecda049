/*
 * Reacts to the app bar scrolling on one of three screens, chosen by `type`, by reading state from
 * the given fragment and writing back to it. Every branch first turns the raw offset, which runs
 * from 0 when expanded down to minus the total scroll range when collapsed, into a fraction from 0
 * to 1. On the money screen this fraction drives the header colour, title swap and
 * pull-to-refresh. On the train screen it tints the toolbar and status bar. Any other type passes
 * the fraction to the restaurant view model.
 */
package com.application.zomato.tabbed.fragment

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.application.zomato.R
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantFragment
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.resolveColor
import kotlin.math.abs

class AppBarOffsetListener(
    private val fragment: BaseFragment,
    private val type: Int,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        when (type) {
            0 -> {
                val moneyFragment = fragment as MoneyTabsFragmentV2
                when {
                    // Offsets that arrive before the money fragment reports itself loaded are
                    // ignored.
                    moneyFragment.isLoaded -> {
                        // Pull-to-refresh is allowed only when page data exists and the bar is
                        // fully expanded (offset 0).
                        moneyFragment.swipeRefresh?.isEnabled = moneyFragment.pageData != null && offset >= 0
                        moneyFragment.isOffsetInRange = abs(offset).let {
                            it <= (appBarLayout?.totalScrollRange ?: 0)
                        }
                        val currentOffset = abs(offset.toFloat())
                        // The fraction uses the fragment's own app bar, not the `appBarLayout`
                        // argument. A range of 0 counts as fully collapsed. For example, offset
                        // -150 with range 300 gives 0.5, halfway between the two colours.
                        val totalRange = moneyFragment.appBarLayout?.totalScrollRange ?: 0
                        val offsetFraction = if (totalRange == 0) 1f else currentOffset / totalRange
                        val intermediateColor =
                            moneyFragment.rgbEvaluator.evaluate(
                                offsetFraction,
                                moneyFragment.defaultStatusBarColor,
                                moneyFragment.transparentColor,
                            ) as Int
                        // The blended colour is applied on every call below 1, so it tracks the
                        // drag continuously.
                        if (offsetFraction < 1f) {
                            moneyFragment.collapsedContainer?.setBackgroundColor(intermediateColor)
                        }
                        if (offsetFraction == 1f) {
                            // The state guard makes the collapse setup run once per transition
                            // rather than on every offset event at full collapse.
                            if (moneyFragment.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                                moneyFragment.appBarState = AppBarStateChangeListener.State.COLLAPSED
                                moneyFragment.collapsedTitle?.isVisible = true
                                moneyFragment.expandedTitle?.isInvisible = true
                                val context = moneyFragment.context
                                if (context != null) {
                                    moneyFragment.collapsedContainer
                                        ?.setBackgroundColor(
                                            context.resolveColor(moneyFragment.collapsedNavigationHeaderData?.bgColor)
                                                ?: ContextCompat.getColor(context, R.color.sushi_indigo_900),
                                        )
                                }
                                moneyFragment.updateStatusBarColor(StatusBarConfig.StatusBarColorType.DARK)
                            }
                        } else {
                            // Any fraction below 1 counts as expanded. On the first such call, the
                            // default colour set here overrides the blended colour set just above.
                            if (moneyFragment.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                                moneyFragment.appBarState = AppBarStateChangeListener.State.EXPANDED
                                moneyFragment.collapsedTitle?.isInvisible = true
                                moneyFragment.expandedTitle?.isVisible = true
                                moneyFragment.collapsedContainer?.setBackgroundColor(moneyFragment.defaultStatusBarColor)
                                moneyFragment.updateStatusBarColor(StatusBarConfig.StatusBarColorType.DARK)
                            }
                        }
                    }
                }
            }
            1 -> {
                val trainFragment = fragment as TrainOrderingFragment
                // A null adapter or item list gives a null size, which also passes this check.
                // Only a known empty list skips the tint.
                if (trainFragment.adapter?.items?.size != 0) {
                    val activity = trainFragment.activity ?: return
                    val isDestroyed = activity.isFinishing || activity.isDestroyed
                    if (!isDestroyed) {
                        // `appBarLayout` is required non-null here and throws otherwise. A zero
                        // range gives fraction 1, the end colour.
                        val totalRange = appBarLayout!!.totalScrollRange
                        val offsetFraction = if (totalRange != 0) abs(offset.toFloat()) / totalRange else 1f
                        val intermediateColor = trainFragment.colorEvaluator.value.evaluate(
                            offsetFraction,
                            trainFragment.startColor,
                            trainFragment.endColor,
                        ) as Int
                        // The same blended colour goes to both the toolbar and the status bar so
                        // they stay matched.
                        trainFragment.toolbar.setBackgroundColor(intermediateColor)
                        ViewUtils.setStatusBarColor(trainFragment.activity, intermediateColor)
                    }
                }
            }
            else -> {
                val restaurantFragment = fragment as RestaurantFragment
                // The positive-range check avoids dividing by zero. Offset -90 with range 180
                // sends 0.5 to the view model.
                if (appBarLayout!!.totalScrollRange > 0) {
                    restaurantFragment.viewModel?.setAppBarScrollOffset(
                        abs(offset.toFloat()) / appBarLayout.totalScrollRange,
                    )
                }
            }
        }
    }
}
