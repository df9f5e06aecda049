/*
 * Carries out one small piece of deferred UI work for whichever screen, snippet, repository or
 * drawable is passed in, picking the work by an integer case. run() casts target to the type that
 * case expects and then changes its views, data or loading state. Callers must pair each index
 * with the matching target type, because a mismatch throws ClassCastException only when run()
 * executes. Any index outside 0 to 28, including a negative one, falls through to the view-pager
 * scale reset. The cases share no state with each other, and each one touches only its own target.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayRepo
import com.zomato.gamification.handcricket.lobby.LobbyActionRunnable
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.gamification.trivia.quiz.TriviaQuizPresenter
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2AnimatedIndicator as AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.OfferSnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24.ImageTextType24Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextType15Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextType32Helper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextType67Snippet
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerType1Snippet
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.RescardCarouselItemView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoViewRenderer
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Holder

// Runs one of several posted UI actions on target, chosen by caseIndex.
class SnippetActionRunnable(val target: Any, val caseIndex: Int) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> (target as BaseMessageInputSnippet).autoHideView?.visibility = View.GONE
            1 -> {
                val fragment: ZPayDiningStatusFragment = target as ZPayDiningStatusFragment
                // Reads the current offset first so the view moves up by one spacing unit from
                // wherever it now sits. For example, 0 minus a 24 px dimension animates to -24
                // over 200 ms at constant speed.
                val translationForAnimation = fragment.animatingView?.translationY ?: 0f
                fragment.animatingView?.visibility = View.VISIBLE
                fragment.animatingView?.animate()
                    ?.translationY(translationForAnimation - ResourceUtils.getDimension(R.dimen.sushi_spacing_alone))
                    ?.setDuration(200)?.setInterpolator(LinearInterpolator())?.start()
            }
            2 -> {
                val fragment = target as HCGamePlayFragment
                // The game resumes only while the fragment is added and its activity is neither
                // finishing nor destroyed. A late run after the screen closes therefore does
                // nothing.
                fragment.takeIf { it.isAdded }
                    ?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.run {
                        fragment.presenter?.let { it.interaction.resumeGame() }
                    }
            }
            3 -> {
                val repo = target as HCGamePlayRepo
                // Pushes the current liveData value into liveState again before refresh, so
                // observers get the last known value while new data loads.
                repo.liveState().postValue(repo.liveData().value)
                repo.refresh()
            }
            4 -> {
                val view = target as TriviaQuizPresenter
                // Logs the event before the data changes, so it is recorded even when view.data is
                // null and setData receives null.
                val builder = CustomEventMetrics.builder()
                builder.eventName = "trivia_low_internet_config_shown"
                builder.value1 = "lic_source_player_error"
                Jumbo.logEvent(builder.build())
                view.setData(view.data?.apply { shouldShowLowInternetConfig = true })
            }
            5 -> {
                val fragment = target as TriviaQuizFragment
                // This uses the same lifecycle guard as case 2: the presenter is stopped and the
                // view model resumed only on a live, attached fragment.
                fragment.takeIf { it.isAdded }
                    ?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.run {
                        val presenter = fragment.presenter
                        presenter?.stop()
                        fragment.getViewModel().resume()
                    }
            }

            6 -> {
                val confirmLocationRepo = target as ConfirmLocationRepo
                // The repository is reset before reload, so the reload starts from a cleared
                // state.
                confirmLocationRepo.reset()
                confirmLocationRepo.reload()
            }
            7 -> {
                with(target as LocationSearchActivity) {
                    // Goes back first, then posts a follow-up action on the root view of the
                    // binding after 500 ms.
                    onBackPressed()

                    val currentFocus = ViewUtils.getRootView(binding)
                    currentFocus.postDelayed(LobbyActionRunnable(this, 2), 500)
                }
            }
            8 -> (target as LocationSearchFragment).binding.let { binding ->
                binding.recyclerView.scrollToPosition(0)
            }
            9 -> {
                val it: View = target as HorizontalPillView
                // Posts only while the pill view is attached; a detached view gets nothing queued.
                if (it.isAttachedToWindow) {
                    it.post(androidx.activity.DispatchRunnable(it, 18))
                }
            }
            // Assigning an empty state array removes all states, such as pressed, from the ripple.
            10 -> (target as RippleDrawable).state = intArrayOf()
            11 -> {
                val textField = target as ZTextInputField
                // Focus is requested before the keyboard is asked for, since showSoftInput acts on
                // the focused edit text. SHOW_IMPLICIT makes this a non-forced request.
                textField.getEditText().requestFocus()
                val imm =
                    textField.getEditText().context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(textField.getEditText(), InputMethodManager.SHOW_IMPLICIT)
            }
            12 -> {
                val oGalleryView = target as BaseGalleryView
                oGalleryView.autoScroll()
            }
            13 -> OfferSnippetHelper.runDelayed(target as OfferSnippetHelper)
            14 -> (target as InteractiveSnippetType1).controller.start()
            15 -> (target as ZTagLayout6).relayoutTags()
            16 -> (target as ImageTextType17Snippet).run {
                // Copies the content view's current height into this snippet's layout params, so
                // contentView must already be laid out; before that its height reads as 0.
                layoutParams.height = contentView.height
            }
            17 -> with(target as ImageTextType24Snippet) {
                interaction?.onSnippetClicked(currentData)
            }
            18 -> with(target as V2ImageTextType15Snippet) {
                snippetData?.imageContainer?.apply {
                    // Counts one more played animation, treating a missing count as 0.
                    animationPlayedCurrentCount = (snippetData?.imageContainer?.animationPlayedCurrentCount ?: 0) + 1
                }
                // The next image index is the current position plus one, or 0 when no position is
                // stored.
                val currentImagePosition = snippetData?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0
                snippetData?.imageContainer?.images?.let {
                    ListUtils2.getOrNull(currentImagePosition, it)
                }?.let {
                    // When that index gives no image (for example, the position was 2 with three
                    // images), the first image is bound at index 0 instead, so playback wraps
                    // around.
                    bindImage(it, currentImagePosition)
                } ?: bindImage(
                    snippetData?.imageContainer?.images?.let { images ->
                        ListUtils2.getOrNull(0, images)
                    } , 0)
                playAnimation()
            }
            19 -> V2ImageTextType32Helper.runDelayed(target as V2ImageTextType32Helper)
            20 -> (target as V2ImageTextType67Snippet).setPressed(true)
            21 -> (target as ImageTimerType1Snippet).setPressed(true)
            22 -> (target as ZInputTextType4).run {
                clickableView?.setClickable(true)
                updateBorderColor(ContextCompat.getColor(context, R.color.sushi_grey_500), true)
            }
            23 -> (target as PlanWidgetType4ViewHolder).apply {
                itemsContainer?.run {
                    // This is the measured height, so it reads 0 unless the items container has
                    // already been measured.
                    val itemsHeight = measuredHeight
                    imageContainer?.run {
                        // match the image container's height to the items container
                        layoutParams = layoutParams?.apply {
                            height = itemsHeight
                        }
                    }
                }


            }
            24 -> (target as RatingSnippetType1).run {
                // Rebinds the title from currentData; with no data, null is passed to setTextData.
                titleTextView?.setTextData(currentData?.zTitle1Data)
            }
            25 -> (target as RescardCarouselItemView).setPressed(true)
            26 -> with(target as ZV2ResCardCarouselType3) {
                // Centres the pager dots in the width left after the curved text and the optional
                // tag. For example, with screen 1080, gap 32, curved text 200, tag 100 and dots
                // 60: tagWidth is 132, available is 1080 − (64 + 332) = 684, and the margin is 342
                // − 30 + 132 = 444.
                val gap = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val curvedTvWidth = curvedTv2?.measuredWidth ?: 0
                val bottomRightTagWidth = bottomRightTag.measuredWidth
                val pagerIndicatorWidth = (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.run {
                    measuredWidth
                } ?: 0
                // The tag and its gap count only when the card data has a bottom-right tag.
                val tagWidth = if (cardData?.imageBottomRightTag == null) 0 else bottomRightTagWidth + gap
                val availableWidth = getScreenWidth() - (gap * 2 + (curvedTvWidth + tagWidth))
                // The tag width is added back to the end margin because the indicator sits next to
                // the tag.
                val finalMargin = (availableWidth / 2) - (pagerIndicatorWidth / 2) + (cardData?.imageBottomRightTag?.run {
                    bottomRightTagWidth + gap
                } ?: 0)
                (media.dotsIndicator as? AnimatedDotDashPagerIndicator)?.setMargins(marginEnd = finalMargin)
            }
            27 -> (target as ScratchCardIntroAnimView).introListener?.onIntroAnimationEnd()
            28 -> with (target as VideoViewRenderer) {
                // Controls are hidden only when auto-hide is on: first the visibility flag is
                // updated, then the callback runs, then the fade to transparent starts.
                if (autoHideControls) {
                    updateControlsVisibility(false)
                    onControlsHidden()

                    getAnimationController()?.fadeTo(0f)
                }
            }
            else -> {
                val view = target as ViewPagerSnippetType2Holder
                // Returns the scaled view to full size over 50 ms, undoing an earlier scale
                // change.
                view.scaledView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(50)?.start()
            }
        }
    }
}
