/*
 * Routes callbacks from eleven listener interfaces to the object passed as target, casting it to
 * the type each callback serves. Three callbacks, onClick, onActivityResult and apply, serve
 * several screens and pick a branch by caseId, with the else branch taking every unlisted id; the
 * others assume one target type. The listener keeps no state of its own, since each branch reads
 * and writes fields on the target. The caseId given at construction must therefore match the
 * target's real class, or the cast throws ClassCastException.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.library.zomato.ordering.dateRangePicker.DateRangePickerViewModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.panoramagl.w
import com.zomato.android.zcommons.dateRangePicker.views.DateRangePickerView
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.viewmodel.V2FiltersBottomSheetViewModelImpl
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.ActionListener
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionViewmodel
import com.zomato.gamification.handcricket.teamselection.TeamSubmissionResponse
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewPresenter
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.tag.TagResponseCallback
import com.zomato.reviewsFeed.feedback.repo.FeedbackRepository
import com.zomato.sushilib.organisms.stacks.StackScrollHandler
import com.zomato.ui.android.buttons.ToggleStateListener
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import payments.zomato.paymentkit.verification.viewmodel.VerificationViewModel

import java.util.ArrayList
import java.util.Date

import kotlin.math.abs

/**
 * Shared listener that forwards each callback to [target]; where one callback serves several
 * targets, [caseId] selects the branch.
 */
public class DispatchingListener(val target: Any, val caseId: Int) : ClickHandler, com.panoramagl.ios.a_2.b_2, DateRangePickerView.DateRangeUpdateListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult>, GoogleMap.OnInfoWindowClickListener, ActionListener, Function<Any?, Any?>, NitroTagEditText.OnTagQueryChangeListener, NestedScrollView.OnScrollChangeListener, ToggleStateListener {
    public override fun onClick(view: View) {
        // Ids 0, 4, 5, 6, 13 and 14 have their own branches; any other id falls through to the
        // FeedbackRepository reload.
        when (this.caseId) {
            0 -> {
                (target as FullScreenVideoPlayer1PageVM).repository.fetchData()
            }

            4 -> {
                (target as BaseGenericBottomSheetVMImpl).onRetryClicked()
            }

            5 -> {
                (target as GenericListingViewModel).fetchData()
            }

            6 -> {
                val viewModel = target as V2FiltersBottomSheetViewModelImpl
                // If the LiveData holds no value yet, initModel is null and handleButtonClick
                // receives null instead of button data.
                val initModel = viewModel.v2FiltersInitModelLD.value as V2FiltersBottomSheetInitModel?
                viewModel.handleButtonClick(initModel?.secondaryActionButtonData)
            }

            13 -> {
                val activity = target as UserAddressesActivity
                // The loading state is shown and the empty-state view hidden before the reload
                // starts, so the old empty message never shows over the spinner.
                activity.findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
                activity.loadAddresses()
            }

            14 -> {
                val fragment = target as ConfirmLocationFragment
                // With NO_CONTENT a retry would give the same empty result, so the screen is left
                // instead; every other state retries.
                if (fragment.viewmodel.getLoadState().value == LoadState.NO_CONTENT) {
                    fragment.activity?.onBackPressed()
                } else {
                    fragment.viewmodel.retryLoad()
                }
            }

            else -> {
                (target as FeedbackRepository).fetchData()
            }
        }
    }

    public override fun onToggleStateChanged(isChecked: Boolean) {
        // The toggle state is not used here.
    }

    public override fun updateDateRange(startDate: Date?, endDate: Date?) {
        val viewModel = target as DateRangePickerViewModel
        viewModel.startDate = startDate
        viewModel.endDate = endDate
        // This flag tracks only the end date; a range with just a start date counts as not yet
        // complete.
        viewModel.isEndDateSelected.setValue(endDate != null)
        val dateFormat = viewModel.dateFormat
        var notified = false
        // Code 0 with both formatted dates is sent only when an end date exists and the listener
        // is still present; otherwise the code-12 placeholder call below runs, and it also does
        // nothing if the listener is gone.
        if (endDate != null) {
            val listener = viewModel.listenerRef.get()
            if (listener != null) {
                listener.onButtonClicked(0, dateFormat.format(startDate), dateFormat.format(endDate))
                notified = true
            }
        }
        if (!notified) {
            // No end date yet: show the end date placeholder instead.
            viewModel.listenerRef.get()?.onButtonClicked(12, dateFormat.format(startDate), ResourceUtils.getString(R.string.endDate))
        }
        val handler = viewModel.handler
        val debounceNetworkCall = viewModel.debounceNetworkCall
        // The pending runnable is removed before it is re-posted, so changes within debounceDelay
        // collapse into one network call that carries the most recent range.
        handler.removeCallbacks(debounceNetworkCall)
        // The runnable's fields are set only after it is removed from the queue, so a run already
        // posted never sees a half-updated range.
        debounceNetworkCall.startDate = startDate
        debounceNetworkCall.endDate = endDate
        handler.postDelayed(debounceNetworkCall, viewModel.debounceDelay)
    }

    public override fun onRefresh() {
        (target as HomeListGenericHeaderFragment).getViewModel().onSwipeRefresh()
    }

    public override fun onActivityResult(result: ActivityResult) {
        // Id 7 goes to the chat form's media helper; every other id treats the target as an image
        // preview fragment.
        when (this.caseId) {
            7 -> {
                (target as ChatFormFragment).mediaHelper.handleActivityResult(result)
            }

            else -> {
                val fragment = target as ImagePreviewBaseFragment
                // Results other than RESULT_OK skip media handling but still clear the pending
                // request below.
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    // A missing extra becomes an empty list, so the tracking event fires and
                    // handleSelectedMedia still runs with zero items.
                    val selectedMedia: ArrayList<String> = result.data?.getStringArrayListExtra("selected_media_string_list") ?: ArrayList()
                    if (selectedMedia.size == 0) {
                        ChatTracker.trackEvent("PICTURE_NOT_SELECTED")
                    }
                    fragment.handleSelectedMedia(selectedMedia, fragment.pendingMediaRequest)
                }
                // The pending request is cleared after every result, cancelled ones included, so a
                // later result cannot reuse it.
                fragment.pendingMediaRequest = null
            }
        }
    }

    public override fun onInfoWindowClick(marker: Marker) {
        val fragment = target as CrystalMapFragment
        // The rider window is matched by its fixed title; all other markers are looked up by
        // comparing their id to the title.
        if (marker.title == "rider_info_window") {
            val provider = io.perfmark.AppHolder.atomicProvider
            if (provider != null) {
                provider.getTrackingHelper().trackClick(fragment.riderInfoWindowData)
            }
            // When the rider data has a click action it is sent to the map listener and the window
            // stays open; with no action, or no rider data, the window is hidden.
            if (fragment.riderInfoWindowData?.clickAction != null) {
                val clickAction = fragment.riderInfoWindowData?.clickAction
                if (clickAction != null) {
                    fragment.mapActionListener?.onAction(clickAction)
                }
            } else {
                marker.hideInfoWindow()
            }
        } else {
            val markers = fragment.markers
            if (markers != null) {
                // The comparison is case-sensitive and takes the first match, so duplicate ids
                // resolve to the earliest entry in markers.
                val markerData = markers.firstOrNull { it.id.equals(marker.title, ignoreCase = false) }
                if (markerData != null) {
                    val infoWindowData = markerData.infoWindowData
                    if (infoWindowData != null) {
                        val provider = io.perfmark.AppHolder.atomicProvider
                        if (provider != null) {
                            // The click is tracked even when the window has no click action and is
                            // then only hidden.
                            provider.getTrackingHelper().trackClick(infoWindowData)
                        }
                        val clickAction = infoWindowData.clickAction
                        if (clickAction != null) {
                            fragment.mapActionListener?.onAction(clickAction)
                            return
                        }
                        marker.hideInfoWindow()
                        return
                    }
                }
            }
            // Reached when markers is null, no id matches, or the match has no info-window data.
            marker.hideInfoWindow()
        }
    }

    public override fun apply(input: Any?): Any? {
        return when (this.caseId) {
            11 -> {
                val resource = input as NetworkResource<*>
                val viewModel = target as HCTeamSelectionViewmodel
                // Any status other than SUCCESS posts an error message, falling back to a generic
                // string when the message is null or not a String; the data is still returned, so
                // it may be null.
                if (resource.status != NetworkResource.Status.SUCCESS) {
                    val message = resource.message as? String
                    viewModel.errorMessageLD.postValue(message ?: ResourceUtils.getString(R.string.something_went_wrong))
                }
                resource.data as TeamSubmissionResponse?
            }

            12 -> {
                val resource = input as Resource<*>
                val quizViewModel = target as TriviaQuizViewModel
                var elapsedTime: Long? = null
                // Non-success results, a missing start time or a missing server timestamp all
                // return null. Example: timestamp 1000, start 400, offset 50 gives 650; a null
                // offset counts as 0.
                if (resource.status == Resource.Status.SUCCESS) {
                    val gameStartTime = quizViewModel.quizConfig?.gameStartTime
                    val currentServerTimestamp = (resource.data as TriviaServerStatusResponseData?)?.currentServerTimestamp
                    if (gameStartTime != null && currentServerTimestamp != null) {
                        elapsedTime = currentServerTimestamp - gameStartTime + (quizViewModel.timeOffset ?: 0L)
                    }
                }
                elapsedTime
            }

            else -> {
                val viewModel = target as VerificationViewModel
                val remainingTime = viewModel.verificationData.getRemainingTimeLD().value as Int?
                var timeText = ""
                if (remainingTime != null) {
                    val minutes = remainingTime / 60
                    val seconds = remainingTime % 60
                    // Example: 125 seconds gives minutes 2 and seconds 5, so "2 minutes 5"; 45
                    // seconds gives "45". A null remaining time leaves the text empty.
                    timeText = if (minutes > 0) "" + minutes + " minutes " + seconds else seconds.toString()
                }
                val template = viewModel.verificationData.getMessageTemplate().trim().toString()
                // Every "XXX" in the trimmed template is replaced, matching case-sensitively.
                val text = template.replace("XXX", timeText, false)
                // Collect [start, end) ranges of every run of digits.
                val digitRanges = ArrayList<Pair<Int, Int>>()
                var index = 0
                // Each run of digits becomes one range: "Resend in 2 minutes 5" yields (10,11) and
                // (20,21). Digits already in the template are styled as well.
                while (index < text.length) {
                    if (Character.isDigit(text[index])) {
                        var end = index + 1
                        while (end < text.length && Character.isDigit(text[end])) {
                            end++
                        }
                        digitRanges.add(Pair(index, end))
                        index = end
                    } else {
                        index++
                    }
                }

                val spannable = SpannableString(text)
                for (range in digitRanges) {
                    // Each digit run gets its own StyleSpan, so the runs are styled separately
                    // while the surrounding text stays plain.
                    spannable.setSpan(StyleSpan(1), range.first, range.second, 33)
                }
                spannable
            }
        }
    }

    public override fun a(args: Array<Any?>?) {
        val view = target as w
        // Nothing happens unless g() is false and both flags b and h1 are false.
        if (!view.g() && !view.b && !view.h1) {
            val deltaX = view.u!!.a - view.t!!.a
            // With equal x coordinates the line has no finite slope, so l() is called and nothing
            // moves.
            if (deltaX == 0.0f) {
                view.l()
            } else {
                // Move the point u along the line through u and t by one step towards t.
                val slope = (view.u!!.b - view.t!!.b) / deltaX
                val product = view.t!!.b * view.u!!.a
                val intercept = android.support.v4.media.a_2.q(view.u!!.b, view.t!!.a, product, deltaX)
                val x: Float
                val y: Float
                // The step is taken on the axis with the larger difference, and the other
                // coordinate comes from the line. This also keeps slope nonzero in the else
                // branch, where the y difference exceeds a nonzero x difference.
                if (abs(deltaX) >= abs(view.u!!.b - view.t!!.b)) {
                    // Example: u.a 0, t.a 10 and b1 2 give step +2 and x 2, which does not pass
                    // 10, so u moves.
                    val step = if (view.u!!.a > view.t!!.a) -view.b1 else view.b1
                    x = view.u!!.a + step
                    // If the step would pass t's x coordinate, l() is called and u is left where
                    // it was.
                    if (step > 0.0f && x > view.t!!.a) {
                        view.l()
                        return
                    }
                    if (step <= 0.0f && x < view.t!!.a) {
                        view.l()
                        return
                    }
                    y = slope * x + intercept
                } else {
                    val step = if (view.u!!.b > view.t!!.b) -view.b1 else view.b1
                    y = view.u!!.b + step
                    // The same overshoot check applied to the y coordinate.
                    if (step > 0.0f && y > view.t!!.b) {
                        view.l()
                        return
                    }
                    if (step <= 0.0f && y < view.t!!.b) {
                        view.l()
                        return
                    }
                    x = (y - intercept) / slope
                }
                // Coordinates are written only after every overshoot check has passed, so u never
                // lands beyond t.
                val point = view.u!!
                point.a = x
                point.b = y
            }
        }
    }

    public override fun onActionClicked(data: ActionItemData?) {
        (target as CrystalTopFragmentV2).viewModel?.handleActionItem(data)
    }

    public override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The scroll offsets are ignored; the handler reads the position from the view itself.
        StackScrollHandler.onScrollChanged(target as StackScrollHandler, view)
    }

    public override fun onTagQueryChanged(query: String?) {
        val presenter = target as WriteReviewPresenter
        // A null or empty query cancels any search in flight, calls onRatingChanged(0) and clears
        // the suggestions.
        if (TextUtils.isEmpty(query)) {
            presenter.repo.call?.cancel()
            presenter.listener?.onRatingChanged(0)
            presenter.adapter.clearData()
        } else {
            val repository = presenter.repo
            // The previous call is cancelled before a new one is stored, so only the latest
            // query's response reaches the callback.
            repository.call?.cancel()
            repository.call = repository.service.searchUsers(query)
            repository.listener.onStart()
            // onStart fires before the call is enqueued; the !! needs searchUsers to return a
            // non-null call.
            repository.call!!.enqueue(TagResponseCallback(repository))
        }
        // Views are refreshed after both branches, so the cleared or loading state is shown at
        // once.
        presenter.updateViews()
    }
}
