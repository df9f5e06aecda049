/*
 * Runs one of many posted UI or event actions, chosen by an integer kind and applied to a single
 * untyped target. A caller builds an instance with a target and a kind and posts it. When it runs,
 * the matching branch casts the target to the type that kind expects and calls into it. Kinds 0 to
 * 17 each have their own branch, and any other value falls to the autocomplete text view branch,
 * so a target paired with the wrong kind fails with a cast exception at run time.
 */
package com.zomato.gamification.handcricket.gameplay

import android.net.Uri
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow

import com.application.zomato.R
import com.google.firebase.messaging.RemoteMessage
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.gamification.trivia.quiz.TriviaQuizPresenter
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.notifications.NotificationKit
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2AnimatedIndicator
import com.zomato.ui.lib.utils.InstantAutoCompleteTextView

/**
 * Shared runnable for posted actions; [kind] selects which action runs on [target].
 */
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                val repo = this.target as HCMultiPlayRepo
                // The current game state is republished as the UI state before move "0" is sent,
                // so observers receive the state update first.
                repo.uiStateLiveData.postValue(repo.gameStateLiveData.value)
                repo.sendMove("0", false)
            }
            1 -> {
                val presenter = this.target as TriviaQuizPresenter
                // The animator is built and started at once, and no reference to it is kept, so
                // this class cannot cancel it later.
                presenter.createAnimator(true).start()
            }
            2 -> LocationItemView.runPosted(this.target as LocationItemView)
            3 -> {
                val activity = this.target as LocationSearchActivity
                // The branch acts only on an activity that is neither finishing nor destroyed;
                // otherwise it does nothing.
                val liveActivity = if (!activity.isFinishing && !activity.isDestroyed) activity else null
                if (liveActivity != null) {
                    // A back press is sent only while the search overlay is visible.
                    if (activity.binding.searchOverlay.visibility == android.view.View.VISIBLE) {
                        liveActivity.onBackPressed()
                    }
                    // Whether or not the overlay was visible, a second runnable of kind 5 is
                    // posted on the binding root to run 500 ms later.
                    ViewUtils.getBindingRoot(activity.binding)
                        .postDelayed(androidx.work.impl.foreground.DispatchRunnable(activity, 5, liveActivity, false), 500L)
                }
            }
            4 -> KeyboardHelper.hideKeyboard((this.target as WriteReviewFragment).activity)
            5 -> (this.target as TagInputLayout).performClick()
            6 -> {
                val remoteMessage = this.target as RemoteMessage
                val eventBuilder = CustomEventMetrics.Builder()
                eventBuilder.eventName = "NOTIFICATION_RECIEVED_IN_SERVICE"
                // The notification's data map is serialized to JSON by the parser that the
                // notification kit names, and it is sent as the payload of a custom event.
                eventBuilder.payload = BaseGsonParser.getGson(AdapterFactoryTypes.APP, NotificationKit.getParserKey())
                    .toJson(remoteMessage.data)
                eventBuilder.send()
            }
            7 -> (this.target as ExpandablePageLayout).expandHelper.refresh()
            8 -> BaseGalleryView.runPosted(this.target as BaseGalleryView)
            9 -> MastHeadScratchCardType1VH.runPosted(this.target as MastHeadScratchCardType1VH)
            10 -> (this.target as CrystalVideoSnippetType1).refreshPlayback(false, false)
            11 -> {
                val scrollView = (this.target as DropdownSnippetView).scrollView
                scrollView?.fullScroll(130)
            }
            12 -> ZV3ImageTextSnippetType73.runPosted(this.target as ZV3ImageTextSnippetType73)
            13 -> (this.target as PopupWindow).dismiss()
            14 -> {
                val inputText = this.target as ZInputTextType4
                // The bottom view slides down by its own height plus bottomOffset. For example, a
                // height of 120 with an offset of 24 gives 144. The slide lasts 700 ms and starts
                // after 450 ms. With no bottom view, animate is never reached and nothing happens.
                val viewPropertyAnimator = inputText.bottomView?.animate()
                    ?.translationY(inputText.bottomView?.let { (it.height + inputText.bottomOffset).toFloat() } ?: 0.0f)
                    ?.setDuration(700L)
                    ?.setStartDelay(450L)
                viewPropertyAnimator?.setInterpolator(DecelerateInterpolator())
            }
            15 -> (this.target as ZV2ResCardCarouselType3).isPressed = true
            16 -> {
                val videoVM = this.target as BaseVideoVM
                val builder = ZExoPlayerViewHelper.Builder()
                builder.playerContainer = videoVM.playerContainer
                // The uri is set only when the video data carries a url.
                videoVM.videoData?.url?.let { builder.uri = Uri.parse(it) }
                videoVM.videoData?.snippetVideoConfig
                val helper = builder.build()
                // The helper is attached only when build returns a non-null value.
                if (helper != null) {
                    videoVM.setPlayerViewHelper(helper)
                }
            }
            17 -> {
                val indicator = this.target as ViewPager2AnimatedIndicator
                val cornerRadius = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Half the height (integer division) when positive, else the default corner radius.
                val halfHeight = (indicator.height / 2).toFloat().takeIf { it > 0.0f }
                // For example, a height of 41 gives a radius of 20. A height of 0 or 1 gives 0, so
                // the large corner radius dimension is used instead.
                AtomicViewUtils.setBackgroundWithRadius(halfHeight ?: cornerRadius, indicator.bgColor, indicator)
            }
            else -> InstantAutoCompleteTextView.runPosted(this.target as InstantAutoCompleteTextView)
        }
    }
}
