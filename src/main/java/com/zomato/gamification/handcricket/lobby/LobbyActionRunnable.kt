/*
 * Carries out one deferred UI step, chosen by actionType, on a target that is stored untyped and
 * cast inside run to the class that case expects. Most cases either recheck state at run time
 * (fragment attachment, overlay visibility, scroll state, nullable views) before touching views,
 * or hand off to the target's own runPendingAction, animator or pressed state. Codes 0 to 28 each
 * map to one target type, and any other code falls through to LinearProgressBar, so actionType and
 * target must be chosen as a pair. The runnable keeps no state of its own beyond those two fields.
 */
package com.zomato.gamification.handcricket.lobby

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.TabbedAnimationListener
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.chatsdk.chatuikit.snippets.SnippetActionRunnable
import com.zomato.commons.logging.AppLogger
import com.zomato.gamification.trivia.TriviaUtils
import com.zomato.gamification.trivia.quiz.TriviaQuizPresenter
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetViewHolder
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.tour.SpotlightView
import com.zomato.ui.atomiclib.data.overflowindicator.DashLongIndicatorProvider
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.RvItemUpdater
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.PressStateViewHolder
import com.zomato.ui.lib.atom.UnlockAnimatorListener
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.dropdown.ZDropdownView
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.ZV2ImageTextSnippetType57ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ShineAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ZV3ImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Holder
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Holder
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.setGradientBackground

/**
 * Runs a posted action on [target]; [actionType] selects which action.
 */
class LobbyActionRunnable(
    val target: Any,
    val actionType: Int,
) : Runnable {

    /**
     * This secondary constructor serves TextFieldSnippetType3Holder. The string argument is
     * ignored and the action code is fixed at 25.
     */
    constructor(target: TextFieldSnippetType3Holder, dummyParam: String?) :
            this(target, 25)

    /**
     * Every branch casts target without checking it first. A target of the wrong class for its
     * code throws ClassCastException here, not when the runnable is created.
     */
    override fun run() {
        when (actionType) {
            // The lobby container fades in only if the fragment is still added and its activity is
            // neither finishing nor destroyed, because by run time the screen may already be gone.
            // LobbyAnimationListener is attached with the fragment.
            0 -> {
                val fragment = target as HCLobbyFragment
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null &&
                        (if (!activity.isFinishing && !activity.isDestroyed) activity else null) != null
                    ) {
                        val layout = fragment.lobbyContainer
                        if (layout != null) {
                            val animator = AnimatorUtil.getFadeAnimator(layout, fadeIn = true)
                            animator.addListener(LobbyAnimationListener(fragment))
                            animator.start()
                        }
                    }
                }
            }

            1 -> {
                val view = target as TriviaQuizPresenter
                // The low-internet event is logged first, and then the config from progressData's
                // video config is shown. If progressData is null, the flag is not set and setData
                // receives null.
                val data = CustomEventMetrics.EventRecord().apply {
                    eventName = "trivia_low_internet_config_shown"
                    source = "lic_source_buffering"
                }.build()
                Jumbo.logEvent(data)

                val videoConfig = view.progressData?.videoConfig

                TriviaUtils.showLowInternetConfig(videoConfig?.lowInternetConfig, null)
                // The flag is written on progressData before setData rebinds it, so the rebind
                // sees shouldShowLowInternetConfig as true.
                view.progressData?.shouldShowLowInternetConfig = true
                view.setData(view.progressData)
            }

            2 -> {
                val activity = target as LocationSearchActivity
                // Back handling runs only while the overlay is still visible, so a delayed run
                // after the overlay was hidden does nothing.
                if (activity.binding.overlayContainer.visibility == View.VISIBLE) {
                    activity.onBackPressed()
                }
            }

            3 -> {
                val fragment = target as LocationSearchFragment
                // Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE. onScrollIdle fires only if the
                // list is still at rest when this runs.
                if (fragment.binding.recyclerView.scrollState == 0) {
                    fragment.onScrollIdle()
                }
            }

            // The shimmer is looked up by id and hidden only if it is present. Case 5 does the
            // same on ReviewActivity.
            4 -> {
                val activity = target as RestaurantActivity
                val view = activity.findViewById<ShimmerView>(R.id.res_shimmer_layout)
                if (view != null) {
                    view.visibility = View.GONE
                }
            }

            5 -> {
                val activity = target as ReviewActivity
                val view = activity.findViewById<ShimmerView>(R.id.res_shimmer_layout)
                if (view != null) {
                    view.visibility = View.GONE
                }
            }

            6 -> {
                val holder = target as FeedbackSnippetViewHolder
                // Any exception while measuring or resizing is logged instead of thrown.
                try {
                    val view = holder.contentView
                    // measure(0, 0) uses an UNSPECIFIED spec, so measuredWidth is the width the
                    // content asks for, independent of the current layout.
                    view.measure(0, 0)
                    // Wrap the view when its content fits, otherwise let it fill the row by weight.
                    val fitsContent = view.measuredWidth < view.width
                    // Example: content asking for 120 px in a 200 px view gets -2 (WRAP_CONTENT)
                    // and weight 0. Content asking for 260 px gets its width from dimen_0 and
                    // weight 1, so the LinearLayout stretches it.
                    val width = if (fitsContent) {
                        -2
                    } else {
                        AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_0, holder.rootView.context)
                    }
                    val weight = if (!fitsContent) 1.0f else 0.0f
                    val layoutParams = view.layoutParams
                    layoutParams.width = width
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    (layoutParams as? LinearLayout.LayoutParams)?.weight = weight
                    // Reassigning layoutParams is what requests the new layout; changing the
                    // object's fields alone would not.
                    view.layoutParams = layoutParams
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }

            7 -> {
                val layout = target as ExpandablePageLayout
                // activePage is read through the class, so it is shared by every
                // ExpandablePageLayout. This layout is collapsed only when no page is active.
                if (ExpandablePageLayout.activePage == null) {
                    ExpandablePageLayout.setPageExpanded(layout, false)
                }
            }

            8 -> {
                (target as SpotlightView).setDisableTouch(false)
            }

            9 -> {
                val provider = target as DashLongIndicatorProvider
                // The indicator is redrawn only if the provider currently holds one.
                provider.indicatorView?.invalidate()
            }

            10 -> {
                (target as RvItemUpdater).update()
            }

            // This clears the pressed state; cases 19 and 24 set it instead.
            11 -> {
                (target as PressStateViewHolder).pressableView.isPressed = false
            }

            // Switches the button to its progress state: the lock, title and swipe icons are
            // hidden and the progress bar and container are shown, then the slider width animates
            // from its current width to 80 dp.
            12 -> {
                val widths = IntArray(2)
                val button = target as ZUnlockButton
                button.binding.lockIcon.visibility = View.GONE
                val binding = button.binding
                binding.title.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                binding.progressContainer.visibility = View.VISIBLE
                binding.swipeIcon.visibility = View.GONE
                val slider = binding.slider
                slider.width
                widths[0] = slider.width
                widths[1] = AtomicViewUtils.dpToPx(80, button.context)
                // Example: a 320 px slider on a 3x density screen animates from 320 to 240 px over
                // 500 ms. TabbedAnimationListener with code 11 receives each frame's value, and
                // UnlockAnimatorListener is notified of the animation's lifecycle.
                val animator = ValueAnimator.ofInt(*widths).setDuration(500L)
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(TabbedAnimationListener(button, 11))
                animator.addListener(UnlockAnimatorListener(button))
                animator.start()
            }

            // Cases 13, 14, 16, 17, 18 and 21 only forward to the target class's static
            // runPendingAction.
            13 -> {
                AccordionType12Snippet.runPendingAction(target as AccordionType12Snippet)
            }

            14 -> {
                CrystalVideoSnippetType1.runPendingAction(target as CrystalVideoSnippetType1)
            }

            15 -> {
                val snippet = target as ZDropdownView
                val inputLayout = snippet.textInputLayout
                // Focus and the soft keyboard are requested only when the dropdown has an input
                // layout. SHOW_IMPLICIT marks the keyboard request as not made explicitly by the
                // user.
                if (inputLayout != null) {
                    inputLayout.editText?.requestFocus()
                    val layout = snippet.textInputLayout
                    val systemService = layout?.editText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    val imm = systemService as InputMethodManager
                    imm.showSoftInput(layout?.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            16 -> {
                FloatingPillView.runPendingAction(target as FloatingPillView)
            }

            17 -> {
                CarouselGalleryView.runPendingAction(target as CarouselGalleryView)
            }

            18 -> {
                ZV2ImageTextSnippetType44.runPendingAction(target as ZV2ImageTextSnippetType44)
            }

            // Marks the snippet view as pressed.
            19 -> {
                (target as ZV2ImageTextSnippetType57ViewHolder).snippetView.isPressed = true
            }

            20 -> {
                // Shows the shine strip, paints it with the snippet's gradient from left to right,
                // and slides it across the content.
                val snippet = target as ZV3ImageTextSnippetType6
                snippet.shineView.visibility = View.VISIBLE
                val orientation = GradientDrawable.Orientation.LEFT_RIGHT
                snippet.shineView.setGradientBackground(snippet.gradientColors, orientation = orientation)
                val property = View.TRANSLATION_X
                // The strip travels from 0 to the content's measured width minus the size_25
                // dimension, so its left edge stops that far short of the content's right edge.
                val values = floatArrayOf(
                    0.0f,
                    snippet.contentView.measuredWidth.toFloat() -
                            snippet.context.resources.getDimensionPixelOffset(R.dimen.size_25)
                )
                val animator = ObjectAnimator.ofFloat(snippet.shineView, property, *values)
                // The animator is stored on the snippet first, so the following lines and
                // ShineAnimatorListener all work on snippet.shineAnimator. repeatCount 2 plays the
                // 1500 ms sweep three times, and a null interpolator makes the motion linear.
                snippet.shineAnimator = animator
                animator?.duration = 1500L
                snippet.shineAnimator?.repeatCount = 2
                snippet.shineAnimator?.interpolator = null
                snippet.shineAnimator?.addListener(ShineAnimatorListener(snippet))
                snippet.shineAnimator?.start()
            }

            21 -> {
                ZInputTextType4.runPendingAction(target as ZInputTextType4)
            }

            22 -> {
                val snippet = target as OtpFieldSnippetType1
                val inputField = snippet.inputField
                // Runs the same focus-then-keyboard sequence as case 15, applied to the OTP input
                // when it exists.
                if (inputField != null) {
                    inputField.requestFocus()
                    val view = snippet.inputField
                    val systemService = view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    (systemService as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            23 -> {
                val card = target as ZV2ResCardType13
                // prepareAnimator runs first because cardAnimator is read right after it. If
                // cardAnimator is still null, nothing starts.
                card.prepareAnimator()
                card.cardAnimator?.start()
            }

            24 -> {
                (target as ZV2RestaurantCardType8).isPressed = true
            }

            25 -> {
                target as TextFieldSnippetType3Holder
            }

            26 -> {
                val holder = target as ViewPagerSnippetType1Holder
                val viewPager = holder.viewPager
                // Advances the pager one page. Example with 4 pages: item 3 wraps to 0, and item 1
                // moves to 2.
                if (viewPager != null) {
                    // Wrap back to the first page after the last one.
                    val nextItem = if (viewPager.currentItem == holder.pagerAdapter.getCount() - 1) {
                        0
                    } else {
                        viewPager.currentItem + 1
                    }
                    // A wrap resets the indicator, sets isWrappingAround and jumps without
                    // animation. Ordinary steps use the default animated setter.
                    if (nextItem == 0) {
                        holder.pagerIndicator?.resetIndicator()
                        holder.isWrappingAround = true
                        viewPager.setCurrentItem(nextItem, false)
                    } else {
                        viewPager.currentItem = nextItem
                    }
                }
            }

            27 -> {
                val holder = target as ViewPagerSnippetType2Holder
                // Shrinks the container to 96% over 75 ms, then runs SnippetActionRunnable with
                // code 29 for the holder once the animation ends. Nothing happens if containerView
                // is null.
                holder.containerView?.animate()
                    ?.scaleX(0.96f)
                    ?.scaleY(0.96f)
                    ?.setDuration(75L)
                    ?.withEndAction(SnippetActionRunnable(holder, 29))
                    ?.start()
            }

            28 -> {
                val viewPager = target as ZViewPagerV2
                val data = viewPager.viewPagerData
                // Auto-scroll requires non-null data with enableAutoScroll set.
                val autoScrollEnabled = data != null && data.enableAutoScroll
                val currentData = viewPager.viewPagerData
                val pageVisible: Boolean
                // Visibility comes from the data's own flag. Failing that, it comes from the item
                // at currentNormalisedPosition, which counts only if it is a BaseViewPagerData
                // marked visible.
                if (currentData == null || !currentData.isPageVisible) {
                    val item = viewPager.viewPagerData?.items?.let {
                        ListUtils2.safeGet(viewPager.currentNormalisedPosition, it)
                    }
                    val pageData = item as? BaseViewPagerData
                    pageVisible = pageData != null && pageData.isPageVisible
                } else {
                    pageVisible = true
                }
                if (autoScrollEnabled && pageVisible) {
                    // Example: currentPosition 3 becomes 4, and the pager scrolls there over 450
                    // ms, smoothly only if enableSmoothScroll is set. Auto-scroll is then
                    // restarted with autoScrollDuration, which may be null.
                    viewPager.viewPagerData?.let { it.currentPosition = it.currentPosition + 1 }
                    val customViewPager2Methods = viewPager.customViewPager2Methods
                    val position = viewPager.viewPagerData?.currentPosition ?: 0
                    val smoothScroll = viewPager.viewPagerData?.enableSmoothScroll ?: false
                    AccelerateInterpolator()
                    customViewPager2Methods.scrollToPosition(position, 450L, smoothScroll)
                    val duration = viewPager.viewPagerData?.autoScrollDuration?.toLong()
                    viewPager.startAutoScroll(duration)
                } else {
                    // Auto-scroll stops when it is disabled or when neither the data nor the
                    // current item is visible.
                    viewPager.stopAutoScroll()
                }
            }

            else -> {
                // Any code outside 0 to 28 lands here, and its target is treated as a
                // LinearProgressBar.
                LinearProgressBar.runPendingAction(target as LinearProgressBar)
            }
        }
    }
}
