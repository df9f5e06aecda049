/*
 * Runs after layout to size views from their measured dimensions, with kind choosing the fragment
 * type to cast to and the branch to run.
 */
package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils

class ViewSizeRunnable(
    private val fragment: Fragment,
    private val kind: Int // 0: BaseMenuCustomizationFragment, 1: MenuFragment, else: MenuTabFragment
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The kind must match the fragment's real class, or this cast throws
                // ClassCastException.
                fragment as BaseMenuCustomizationFragment
                // Skips the work when the fragment is detached or its activity is finishing or
                // destroyed.
                fragment.takeIf { it.isAdded }?.activity?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                }?.apply {
                    val maxHeight = fragment.getSheetContainer().height

                    // The sheet may take the whole screen only when the config asks for it
                    val ratio =
                        if (fragment.getCustomisationData().customisationConfig?.shouldIncreaseSheetHeight == true) {
                            1.0
                        } else {
                            0.9
                        }
                    // With a 2000 px screen and ratio 0.9, max is 1800; a 1900 px container is
                    // clamped to 1800 and the content gets the height derived from 1800.
                    val max = (ViewUtils.getScreenHeight() * ratio).toInt()
                    if (maxHeight > max) {
                        fragment.setSheetHeight(max)
                        ViewUtils.setViewHeight(fragment.getScrollableContent(), fragment.getContentHeight(max))
                        ViewUtils.setViewHeight(fragment.getSheetContainer(), max)
                    } else {
                        // A container within the limit keeps its measured height, also stored as
                        // the sheet height.
                        ViewUtils.setViewHeight(fragment.getSheetContainer(), maxHeight)
                        fragment.setSheetHeight(maxHeight)
                    }
                }
            }
            1 -> {
                fragment as MenuFragment
                fragment.takeIf { it.isAdded }?.activity?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                }?.apply {
                    val anchorWidth = fragment.getAnchorView()?.measuredWidth ?: 0
                    // Mini spacing plus the anchor's measured width, or the spacing alone without
                    // an anchor.
                    fragment.spacingWidth =
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) + anchorWidth
                }
            }
            else -> {
                fragment as MenuTabFragment
                // No lifecycle check here; the measured sticky tab height is cached and copied to
                // the expand-collapse helper if present.
                fragment.stickyTabHeight = fragment.stickyTabSnippetType5.measuredHeight
                fragment.expandCollapseViewUtil?.viewHeight = fragment.stickyTabHeight
            }
        }
    }
}
