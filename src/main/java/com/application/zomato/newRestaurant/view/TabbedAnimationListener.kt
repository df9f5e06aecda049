/*
 * Applies each frame of a ValueAnimator to one target, with kind choosing the target type and the
 * property written. The property may be an alpha, a background or fill color, a scale, a layout
 * height or width, a bottom-sheet peek height, a progress value, or a map marker's alpha. The
 * listener holds only target and kind, so any state carried between frames lives on the target
 * itself. Most branches cast target with a hard cast, which means kind and target must be paired
 * when the listener is built. The animator must also produce the Int or Float value that the
 * branch expects.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingSnippet
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.google.android.gms.maps.model.Marker
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.zomato.android.zcommons.aerobar.AeroBarCircleView
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.V2AeroBarItemViewWrapper
import com.zomato.chatsdk.activities.helpers.ChatHelperHolder
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.PinnedInnerLocationItemView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.utils.UiViewUtils

/**
 * Animator update listener shared by several screens; [kind] selects how [target] is updated.
 */
class TabbedAnimationListener(
    val target: Any?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kinds 0 to 13 each name a target type; any other value goes to the snackbar branch.
        when (kind) {
            0 -> {
                val legendsMenuCartActivity = target as LegendsResMenuCartActivity
                val alpha = animator.animatedValue as Float
                legendsMenuCartActivity.topSnippetText?.alpha = alpha
            }
            1 -> {
                val assistedBuyingSnippet = target as AssistedBuyingSnippet
                assistedBuyingSnippet.backgroundView.setBackgroundColor(animator.animatedValue as Int)
            }
            2 -> {
                val fragment = target as TabsFragment
                val height: Int? = animator.animatedValue as? Int
                fragment.recyclerView?.layoutParams?.height = height!!
                fragment.recyclerView?.requestLayout()
                // The stored height is floored at the minimum: an animated 120 with a minimum of
                // 200 records 200, even though the layout above still takes 120.
                fragment.recyclerViewHeight = Math.max(height ?: 0, fragment.getMinRecyclerViewHeight())
                // The callback receives the floored value, not the raw frame height.
                fragment.onRecyclerViewHeightChanged(fragment.recyclerViewHeight)
            }
            3 -> {
                val showcaseActivity = target as ShowcaseActivity
                // The same value drives both axes, so the view scales uniformly.
                showcaseActivity.animatedView?.scaleX = animator.animatedValue as Float
                showcaseActivity.animatedView?.scaleY = animator.animatedValue as Float
            }
            4 -> {
                val crystalFragmentV2 = target as CrystalFragmentV2
                crystalFragmentV2.bottomSheetBehavior?.setPeekHeight(animator.animatedValue as Int, false)
            }
            5 -> {
                val circleItemView = target as V2AeroBarItemViewWrapper
                (animator.animatedValue as? Float)?.let { f ->
                    circleItemView.scaleX = f
                    circleItemView.scaleY = f
                    // Alpha follows the scale, so at 0 the item is invisible and at 1 it is fully
                    // shown at full size.
                    circleItemView.alpha = f
                }
            }
            6 -> {
                val aeroBarData = target as AeroBarData
                // A non-Int value throws here, unlike the safe casts in the Float branches.
                aeroBarData.setCurrentProgress(animator.animatedValue as Int)
            }
            7 -> {
                val circleItemView = target as AeroBarCircleView
                circleItemView.backgroundContainer?.let {
                    // The animated Int is passed right after the view, followed by the view's
                    // corner radius and a resource color and dimension that stay fixed on every
                    // frame.
                    AtomicViewUtils.setBackgroundWithStroke(
                        it, animator.getAnimatedValue() as Int, circleItemView.cornerRadius, ResourceUtils.getColor(
                            R.color.sushi_indigo_050
                        ), ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                    )
                }
            }
            8 -> {
                val chatHelperHolder = target as ChatHelperHolder
                val height = animator.animatedValue as Int
                val lp: ViewGroup.LayoutParams = chatHelperHolder.animatedView.layoutParams
                lp.height = height
                // Reassigning the same LayoutParams through the setter makes the view request
                // layout, so no separate requestLayout call is needed.
                chatHelperHolder.animatedView.layoutParams = lp
            }
            9 -> {
                val alpha = animator.animatedValue as Float
                (target as Marker?)?.alpha = alpha
            }
            10 -> {
                (animator.animatedValue as? Float)?.let { f ->
                    val view = target as PinnedInnerLocationItemView?
                    view?.layoutParams?.let {
                        // The Float width is truncated, so 80.7 gives 80; nothing happens when the
                        // view or its params are null.
                        it.width = f.toInt()
                        view.requestLayout()
                    }
                }
            }
            11 -> {
                val unlockButton = target as ZUnlockButton
                (animator.animatedValue as? Int)?.let {
                    // A non-Int value is ignored by the safe cast, which leaves the width
                    // unchanged.
                    unlockButton.binding.expandingView.layoutParams.width = it
                    unlockButton.binding.expandingView.requestLayout()
                }
            }
            12 -> {
                val snippet = target as ZAnimatedImageTextSnippetType1
                val height = animator.animatedValue as Int
                UiViewUtils.updateViewSize(snippet.animatedView, height)
            }
            13 -> {
                val inputTextView = target as ZInputTextType4
                inputTextView.layoutParams.height = animator.animatedValue as Int
                inputTextView.requestLayout()
            }
            else -> {
                val snippet = target as SnackbarSnippetType3
                (animator.animatedValue as? Int)?.let {
                    // Same order as the snackbar branch in MenuCartAnimationListener: the content
                    // is adjusted first, then the snippet's own height is set.
                    snippet.adjustForHeight(it, snippet.contentView, false)
                    snippet.getLayoutParams().height = it
                    snippet.requestLayout()
                }
            }
        }
    }
}
