/*
 * Performs one small deferred action per instance: run() switches on caseIndex, casts target to
 * the type that case expects, and acts on it. The actions include playback calls, sheet and dialog
 * height fitting, carousel auto-advance, metric sending, dialog dismissal and rethrowing an error.
 * Each case touches only its own target, so an instance holds no shared state. The caller must
 * pair each index with the matching target type, because every cast uses `as` and a mismatch
 * throws ClassCastException when run() executes. Some cases hand work on by posting or attaching
 * another runnable.
 */
package com.google.android.exoplayer2.source.dash

import android.app.Dialog
import android.content.res.Resources
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.ar.sceneform.rendering.n
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.remote.t
import com.google.firebase.firestore.util.Assert
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.menucart.gold.views.GoldSnackBarViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.AutoScrollCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCarouselItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.menucart.views.ScrollToItemRunnable
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.UiViewUtils
import payments.zomato.paymentkit.common.PaymentsFragmentUtils

/**
 * Runs one of several posted tasks on [target], chosen by [caseIndex].
 */
class DelegatingRunnable(val target: Any, val caseIndex: Int) : Runnable {
    /**
     * Any caseIndex outside 0 to 28, including a negative one, falls through to the final branch
     * and is cast to the scratch card activity.
     */
    override fun run() {
        when (this.caseIndex) {
            0 -> {
                (target as DashMediaSource).d(false)
            }
            1 -> {
                (target as com.google.android.exoplayer2.source.hls.i_2).s()
            }
            2 -> {
                (target as com.google.android.exoplayer2.ui.e_2).f(false)
            }
            3 -> {
                // The view in d is added to b with layout params c only when d has no parent yet
                // and a is attached to a window. This guard stops a second run from adding a child
                // that already has a parent, which addView rejects.
                val renderer = target as n
                val overlayView = renderer.d
                if (overlayView.parent == null && renderer.a.isAttachedToWindow) {
                    val layoutParams = renderer.c
                    renderer.b.addView(overlayView, layoutParams)
                }
            }
            4 -> {
                // Field c is cleared before the assertion runs. The assertion requires field a to
                // still equal UNKNOWN. The logging call a and the state change b to OFFLINE follow
                // in that order.
                val tracker = target as t
                tracker.c = null
                Assert.b(tracker.a == OnlineState.UNKNOWN, "Timer should be canceled if we transitioned to a different state.")
                tracker.a("Backend didn't respond within 10 seconds\n")
                tracker.b(OnlineState.OFFLINE)
            }
            5 -> {
                // This branch never returns normally. An OutOfMemoryError is rethrown as a new
                // OutOfMemoryError whose cause is the original, and any other Throwable is wrapped
                // in a RuntimeException.
                val error = target as Throwable
                if (error is OutOfMemoryError) {
                    val outOfMemoryError = OutOfMemoryError("Firestore (24.11.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemoryError.initCause(error)
                    throw outOfMemoryError
                } else {
                    throw RuntimeException("Internal error in Cloud Firestore (24.11.0).", error)
                }
            }
            6 -> {
                val sheet = target as GenericBottomSheet
                val view = sheet.view
                if (view != null) {
                    var height = view.height
                    // Caps the sheet at a share of the system display height. For example, 2000 px
                    // times a ratio of 0.6 gives 1200, so a 1500 px view is cut to 1200.
                    val maxHeight = (Resources.getSystem().displayMetrics.heightPixels * sheet.maxHeightRatio).toInt()
                    if (height > maxHeight) {
                        height = maxHeight
                    }
                    // Assumes the sheet's parent is a View that carries a BottomSheetBehavior. If
                    // it does not, BottomSheetBehavior.from throws. The peek height is applied
                    // without animation.
                    val behavior = BottomSheetBehavior.from(view.parent as View)
                    behavior.setPeekHeight(height, false)
                    val layoutParams = view.layoutParams
                    // Layout params are reassigned only when the height actually changes, which
                    // avoids a redundant layout request.
                    if (layoutParams != null && layoutParams.height != height) {
                        layoutParams.height = height
                        view.layoutParams = layoutParams
                    }
                }
            }
            7 -> {
                val metrics = target as AppOrderTransactionMetrics
                try {
                    // A null Jumbo.context fails the `!!` check. That error is caught by the
                    // Throwable handler and logged rather than crashing the task.
                    Jumbo.sendEvent("app_order_transaction_metrics", null, JumboHelper.orderTransactionToJson(metrics, Jumbo.context!!))
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            8 -> {
                val metrics = target as OTPLoginMetrics
                try {
                    Jumbo.sendEvent("app_login_metrics", null, JumboHelper.otpLoginToJson(metrics))
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }
            9 -> {
                val fragment: Fragment = target as TipsCartBottomSheet
                val childFragmentManager = fragment.childFragmentManager
                // Passes the sheet and its child fragment manager to the helper, together with the
                // container id where the fragment is placed.
                PaymentsFragmentUtils.addFragment(fragment, childFragmentManager, R.id.no_cvv_flow_container)
            }
            10 -> {
                val impl = target as BounceBackManagerImpl
                BounceBackManagerImpl.evaluate(impl)
            }
            11 -> {
                val cardView = target as GoldCardView
                val goldStateData = cardView.goldStateData
                // Stays null if any link of the state, card or action chain is missing, and
                // handleClickAction still receives that null.
                var clickAction: ActionItemData? = null
                if (goldStateData != null) {
                    val stateData = goldStateData.stateData
                    if (stateData != null) {
                        val cardData = stateData.cardData
                        if (cardData != null) {
                            clickAction = cardData.clickAction
                        }
                    }
                }
                cardView.handleClickAction(clickAction)
            }
            12 -> {
                val holder = target as GoldSnackBarViewHolder
                val listener = holder.listener
                // Nothing is sent when no listener is set. The click action may be null, and
                // savePrice is converted to a string first.
                if (listener != null) {
                    val snackBarData = holder.snackBarData
                    var clickAction: ActionItemData? = null
                    if (snackBarData != null) {
                        val button = snackBarData.button
                        if (button != null) {
                            clickAction = button.clickAction
                        }
                    }
                    val savePrice = CommonsHelper.asString(holder.savePrice)
                    val sizeLimit = holder.sizeLimit
                    listener.onGoldActionButtonClicked(GoldActionData(clickAction, sizeLimit, savePrice))
                }
            }
            13 -> {
                val vh = target as MenuCarouselItemVH
                val model = vh.model
                if (model != null) {
                    // Wrap example: with 3 items and current position 2, nextPosition is 3, which
                    // is not below 3, so the carousel returns to 0.
                    val nextPosition = model.carouselCurrentPosition + 1
                    // Wraps back to the first item after the last one
                    val position: Int
                    if (nextPosition < vh.carouselItems.size) {
                        position = nextPosition
                    } else {
                        position = 0
                    }

                    vh.carousel.setCurrentItem(position, true)
                    // Stores the new position on the model before the next scroll is scheduled, so
                    // the following run advances from this page.
                    vh.model?.carouselCurrentPosition = position

                    vh.scheduleAutoScroll()
                }
            }
            14 -> {
                val vh = target as AutoScrollCarouselVH
                val viewPager = vh.viewPager
                if (viewPager != null) {
                    // Pre-increments the stored position. From 999 it becomes 1000 and is then
                    // reset, so the pager cycles through 1 to 999 and then 0.
                    val nextPosition = ++vh.currentPosition
                    // Restarts from the first page once the page limit is reached
                    if (nextPosition == 1000) {
                        vh.currentPosition = 0
                    }

                    viewPager.setCurrentItem(vh.currentPosition, true)
                }
            }
            15 -> {
                val vh = target as SuperHitCarouselVH
                val viewPager = vh.viewPager
                if (viewPager != null) {
                    val currentItem = viewPager.currentItem
                    val adapter = viewPager.adapter
                    val itemCount: Int
                    // A missing adapter counts as 0 items. Since currentItem is never -1, the
                    // pager then simply tries to move forward by one.
                    if (adapter != null) {
                        itemCount = adapter.count
                    } else {
                        itemCount = 0
                    }

                    val nextItem: Int
                    // With 4 items and current item 3, nextItem wraps to 0. Any other position
                    // moves forward by one.
                    if (currentItem == itemCount - 1) {
                        nextItem = 0
                    } else {
                        nextItem = viewPager.currentItem + 1
                    }

                    // On the wrap, the indicator is reset and isIndicatorResetPending is set. The
                    // pager then jumps to the first page with smoothScroll false instead of
                    // scrolling back across every page.
                    if (nextItem == 0) {
                        val indicator = vh.pagerIndicator
                        if (indicator != null) {
                            indicator.reset()
                        }

                        vh.isIndicatorResetPending = true
                        viewPager.setCurrentItem(nextItem, false)
                    } else {
                        viewPager.currentItem = nextItem
                    }
                }
            }
            16 -> {
                val fragment = target as BaseCartFragment
                fragment.refreshCart(false, null)
            }
            17 -> {
                val dialog: AppCompatDialog = target as AlertDialog
                dialog.dismiss()
            }
            18 -> {
                val dialog: Dialog = target as ZCustomDialog
                dialog.dismiss()
            }
            19 -> {
                val fragment = target as MenuCustomizationFragment
                val value = fragment.findScrollTarget()
                if (value != null) {
                    fragment.scroller().scrollToPosition(value.index)
                }
            }
            20 -> {
                val fragment = target as MenuStoriesFragment
                // The flag is set even when the footer view or animator is missing, so this branch
                // runs its work at most once per fragment.
                if (!fragment.isFooterAnimated) {
                    val footerView = fragment.footerView
                    if (footerView != null) {
                        val animator = footerView.animate()
                        if (animator != null) {
                            // Slides the footer down by 100 px over 300 ms. When the animation
                            // ends, PostedTaskRunnable is run with case 18 on the fragment.
                            val translated = animator.translationYBy(100.0F)
                            if (translated != null) {
                                val timed = translated.setDuration(300L)
                                if (timed != null) {
                                    timed.withEndAction(com.google.android.exoplayer2.scheduler.PostedTaskRunnable(fragment, 18))
                                }
                            }
                        }
                    }

                    fragment.isFooterAnimated = true
                }
            }
            21 -> {
                val fragment = target as OfferItemSelectionSheetFragment
                val view = fragment.view
                // A detached fragment gives height 0, which lands in the else branch below.
                val height: Int
                if (view != null) {
                    height = view.height
                } else {
                    height = 0
                }

                // Example: a device height of 2400 with ratio 0.75 gives maxHeight 1800. Content
                // taller than that has both its peek height and its view height capped at 1800.
                val maxHeight = (ViewUtils.getDeviceHeight() * fragment.maxHeightRatio).toInt()
                if (height > maxHeight) {
                    val sheetView = fragment.view
                    if (sheetView != null) {
                        androidx.media3.extractor.DispatchingCallback.setPeekHeight(sheetView.parent as View, "from(...)", maxHeight, false)
                    }

                    ViewUtils.setViewHeight(fragment.view, maxHeight)
                } else {
                    // When the content fits, ScrollToItemRunnable case 5 is posted to the list,
                    // and the view and peek heights are set to the measured content height.
                    val recyclerView = fragment.recyclerView
                    if (recyclerView != null) {
                        recyclerView.post(ScrollToItemRunnable(fragment, 5))
                    }

                    ViewUtils.setViewHeight(fragment.view, height)
                    val sheetView = fragment.view
                    if (sheetView != null) {
                        androidx.media3.extractor.DispatchingCallback.setPeekHeight(sheetView.parent as View, "from(...)", height, false)
                    }
                }
            }
            22 -> {
                val fragment = target as FilterV14Fragment
                var sheetHeight: Int? = null
                // A missing content view counts as height 0. maxSheetHeight() is called up to
                // twice, so it is expected to return the same value each time.
                val contentHeight = fragment.contentView?.height ?: 0
                if (contentHeight > fragment.maxSheetHeight()) {
                    sheetHeight = fragment.maxSheetHeight()
                } else {
                    val contentView = fragment.contentView
                    if (contentView != null) {
                        sheetHeight = contentView.height
                    }
                }

                // The sheet height stays null only when content fits and there is no content view.
                // In that case heights are left untouched, but both scroll resets below still run.
                if (sheetHeight != null) {
                    val contentView = fragment.contentView
                    if (contentView != null) {
                        androidx.media3.extractor.DispatchingCallback.setPeekHeight(contentView.parent as View, "from(...)", sheetHeight, false)
                    }

                    ViewUtils.setViewHeight(fragment.contentView, sheetHeight)
                }

                // Scrolls the list and the bottom container back to offset 0 after the height is
                // applied.
                val recyclerView = fragment.recyclerView
                if (recyclerView != null) {
                    UiViewUtils.scrollToOffset(recyclerView, 0)
                }

                val bottomContainer = fragment.bottomContainer
                if (bottomContainer != null) {
                    UiViewUtils.scrollToOffset(bottomContainer, 0)
                }
            }
            23 -> {
                val entity = target as SavedCartEntity
                val listener = androidx.compose.ui.util.AppHelpers.orderSdkCommunicator
                // The saved cart key is reported only when a communicator is registered.
                if (listener != null) {
                    listener.onSavedCartUpdated(entity.savedCartKey)
                }
            }
            24 -> {
                (target as CustomMapView).googleMap.uiSettings.setAllGesturesEnabled(true)
            }
            25 -> {
                (target as AeroBarFeatureFlags).refresh()
            }
            26 -> {
                (target as CoordinatorLayout).parent.requestLayout()
            }
            27 -> {
                val sheet = target as BaseGenericBottomSheet
                sheet.updateSheetHeight()
            }
            28 -> {
                val fragment = target as GenericSnippetDialogFragment
                val view = fragment.view
                val height: Int
                if (view != null) {
                    height = view.height
                } else {
                    height = 0
                }

                val screenHeight = AtomicViewUtils.getScreenHeight().toFloat()
                // Falls back to half the screen when no ratio is given
                val heightRatio: Float = fragment.dialogData?.dialogHeightRatio ?: 0.5F

                if (height > (screenHeight * heightRatio).toInt()) {
                    val layoutParams = fragment.recyclerView.layoutParams
                    if (layoutParams != null) {
                        val currentScreenHeight = AtomicViewUtils.getScreenHeight().toFloat()
                        val listHeightRatio: Float = fragment.dialogData?.dialogHeightRatio ?: 0.3F

                        layoutParams.height = (currentScreenHeight * listHeightRatio).toInt()
                    }

                    // Layout params are assigned back even when they were null. The list then
                    // shows a vertical scrollbar.
                    fragment.recyclerView.layoutParams = layoutParams
                    fragment.recyclerView.isVerticalScrollBarEnabled = true
                    val footerContainer = fragment.footerContainer
                    val context = fragment.context
                    // The footer elevation falls back to 0 when the fragment has no context.
                    // Otherwise it comes from the spacing dimension.
                    var elevation = 0.0f
                    if (context != null) {
                        elevation = AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context).toFloat()
                    }

                    footerContainer.elevation = elevation
                }
            }
            else -> {
                val activity = target as DetailedScratchCardActivity
                // Uses the non-short-circuit `and`, so both lifecycle checks are evaluated. The
                // loader is hidden only when the activity is neither finishing nor destroyed.
                if (!activity.isFinishing and !activity.isDestroyed) {
                    // Sets the loader container's visibility to 8.
                    activity.binding.loaderContainer.visibility = 8
                }
            }
        }
    }
}
