/*
 * Dispatches each value from an observed source to one handler, chosen by callbackId, that updates
 * a particular screen, view holder or view model. onChanged switches on the id, casts target and
 * data to the types that branch expects, then changes that target's views, LiveData fields,
 * adapters or listeners. Branches share no state; the only state is the two constructor fields,
 * fixed at creation. An id outside 0 to 28 falls to the last branch, which expects a
 * TriviaLobbyFragment target, and a target of the wrong type makes its cast throw
 * ClassCastException.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.application.zomato.R
import com.application.zomato.bookmarks.data.NextPageBookmarkActionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionSelectionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkInputTextItem
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.google.firebase.messaging.u
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoEvent
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselV6ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.order.history.OrderHistoryEventHandler
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsResPageFragment
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientProvider
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.curator.ChatCuratorUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.lifecycle.DataObserver
import com.zomato.mqtt.MqttConnectionConfig
import com.zomato.mqtt.MqttTopicSubscription
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.action.ZomatoAwardsRefreshData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.zdatakit.utils.Utils

import okhttp3.FormBody

/**
 * Shared observer that forwards each observed value to the screen or view model given as [target];
 * [callbackId] selects which handler runs.
 */
@Suppress("UNCHECKED_CAST")
class ObserverDispatcher(val target: Any?, val callbackId: Int) : DataObserver<Any?> {

    /**
     * Each id pairs one fixed target type with one fixed data type, and all the casts are
     * unchecked, so the caller must pass the right target for the id. Casts written as nullable
     * (as X?) let null data through to the branch's own checks. Non-null casts, such as as
     * BusEvent or as ChatCoreBaseResponse<*>, throw on null data. Some branches ignore data
     * entirely and only act on the target.
     */
    override fun onChanged(data: Any?) {
        when (callbackId) {
            // Handles the bookmark collection page. LOADING shows the loader. SUCCESS converts
            // page items to snippets, publishes the footer and the private toggle, then rebuilds
            // the save params. Every other status goes to the else branch.
            0 -> {
                // The cast is nullable, so a null emission reaches the when with a null status,
                // which matches neither LOADING nor SUCCESS.
                val resource = data as Resource<*>?
                val viewModel = target as PagingActionBottomSheetFragment
                when (resource?.status) {
                    Resource.Status.LOADING -> {
                        viewModel.showLoadingState()
                    }

                    Resource.Status.SUCCESS -> {
                        // The title is replaced only when its text is non-blank. A missing or
                        // blank title leaves whatever updateTitleViewData already held.
                        val responseData = resource.data as NextPageBookmarkCollectionData?
                        responseData?.pageTitle?.takeIf { !it.text.isNullOrBlank() }?.let { pageTitle ->
                            viewModel.updateTitleViewData.value = ZTextData.create(type = 26, textData = pageTitle)
                        }
                        // snippetList gathers the converted items. Whether it ends up empty
                        // decides between hiding the shimmer and showing the error state.
                        val snippetList = ArrayList<UniversalRvData>()

                        responseData?.pageItems?.let { pageItems ->
                            val curator = viewModel.bookmarkCollectionCurator
                            // Items are converted in response order. Each item is checked as input
                            // text, then action, then selection, and an item of any other type
                            // adds nothing.
                            val snippetData = ArrayList<UniversalRvData>()
                            for (pageItem in pageItems) {
                                if (pageItem is NextPageBookmarkInputTextItem) {
                                    // An input-text item with a null textInputField adds no
                                    // snippet. The continue after it skips the action and
                                    // selection checks for that item.
                                    pageItem.textInputField?.let { textInputField ->
                                        snippetData.add(
                                            curator.getTextSnippetData(
                                                textInputField,
                                                ZTextData.create(type = 24, text = "")
                                            )
                                        )
                                    }
                                    continue
                                }
                                if (pageItem is NextPageBookmarkActionItem) {
                                    // An action item always becomes one snippet, even when its
                                    // title, image or action is null, because those values are
                                    // passed through unchecked.
                                    snippetData.add(
                                        BookmarkCollectionActionSnippetData(
                                            ZTextData.create(type = 25, textData = pageItem.title),
                                            pageItem.imageData,
                                            pageItem.actionItemData
                                        )
                                    )
                                    continue
                                }
                                if (pageItem is NextPageBookmarkCollectionSelectionItem) {
                                    // A fresh spacing configuration is built for each selection
                                    // item and passed with that item's snippet. The null fourth
                                    // argument is passed as is.
                                    val spacingConfiguration = curator.getSpacingConfiguration(
                                        R.dimen.sushi_spacing_base,
                                        R.dimen.sushi_spacing_between,
                                        R.dimen.sushi_spacing_base,
                                        null
                                    )
                                    // Only an isSelected value of exactly 1 marks the item as
                                    // selected. A value of 0, null or any other number leaves it
                                    // unselected.
                                    val selectionData = BookmarkCollectionSelectionSnippetData(
                                        ZTextData.create(type = 24, textData = pageItem.title),
                                        ZTextData.create(
                                            type = 22,
                                            textData = pageItem.subtitle,
                                            color = R.color.sushi_grey_700
                                        ),
                                        pageItem.imageData,
                                        pageItem.postbackParams,
                                        pageItem.isSelected == 1,
                                        spacingConfiguration
                                    )
                                    // Base tracking data is copied from the source item onto the
                                    // snippet before the snippet is added to the list.
                                    selectionData.extractAndSaveBaseTrackingData(pageItem)
                                    snippetData.add(selectionData)
                                }
                            }
                            snippetList.addAll(snippetData)
                        }

                        // When the list is empty, for example because pageItems is null or every
                        // item is of an unknown type, the error state is shown with a null
                        // message. Processing does not stop there: the footer and contentVMData
                        // are still set below.
                        if (snippetList.isNotEmpty()) {
                            viewModel.hideContentViewShimmer.value = true
                        } else {
                            viewModel.showErrorState(null)
                        }

                        // When footerSection is null, the button, note and private-selection
                        // values are left untouched, so earlier values stay in place.
                        responseData?.footerSection?.let {

                            // This sets actionDisabled to 1 on the response's own ButtonData
                            // object before publishing it. Observers of
                            // bottomSheetButtonSnippetData therefore receive the object with that
                            // flag already set.
                            it.buttonData?.actionDisabled = 1
                            viewModel.bottomSheetButtonSnippetData.value = it.buttonData

                            // A footer with no note sets the value to null, which clears any
                            // earlier note snippet.
                            viewModel.footerTermsTextSnippetData.value = it.note?.let { note ->
                                viewModel.bookmarkCollectionCurator.getTextSnippetData(
                                    note,
                                    ZTextData.create(type = 12, text = "")
                                )
                            }

                            // A footer with no collectionPrivateSnippet likewise sets the private
                            // selection to null. When the snippet exists, only an isSelected of
                            // exactly 1 counts as selected.
                            viewModel.privateBookmarkSelectionData.value = it.collectionPrivateSnippet?.let { selectionItem ->
                                BookmarkCollectionPrivateSnippetData(
                                    ZTextData.create(
                                        type = 23,
                                        textData = selectionItem.title,
                                        color = R.color.sushi_grey_700
                                    ),
                                    ZTextData.create(
                                        type = 22,
                                        textData = selectionItem.subtitle,
                                        color = R.color.sushi_grey_500
                                    ),
                                    selectionItem.isSelected == 1,
                                    selectionItem.key
                                )
                            }
                        }
                        // contentVMData is published after the footer values, so the param rebuild
                        // below reads all three back from the view model in their current state.
                        viewModel.contentVMData.value = snippetList

                        // Rebuild the save-collection params from the current snippet state
                        val contentItems = viewModel.contentVMData.value
                        // These reads return the values set above. When footerSection was null,
                        // they return whatever an earlier emission left behind.
                        val privateSelection = viewModel.privateBookmarkSelectionData.value
                        val footerNote = viewModel.footerTermsTextSnippetData.value
                        // selectedParams belongs to the param builder and is filled in place.
                        // Nothing here clears entries from an earlier emission before new ones are
                        // added.
                        val paramBuilder = viewModel.saveCollectionParamBuilder
                        val formBuilder = FormBody.Builder()
                        val selectedParams = paramBuilder.selectedParams
                        if (contentItems != null) {
                            for (item in contentItems) {
                                if (item is BookmarkCollectionTextInputSnippetData) {
                                    // Only text-input and selection snippets add params. Action
                                    // snippets and any other snippet types are skipped.
                                    BookmarkSaveCollectionParamBuilder.addTextInputParams(selectedParams, item)
                                    continue
                                }
                                if (item is BookmarkCollectionSelectionSnippetData) {
                                    BookmarkSaveCollectionParamBuilder.addSelectionParams(selectedParams, item)
                                }
                            }
                        }
                        if (privateSelection != null) {
                            BookmarkSaveCollectionParamBuilder.addPrivateSelectionParams(selectedParams, privateSelection)
                        }
                        if (footerNote != null) {
                            // The footer note goes through the same text-input path as the input
                            // fields in the content list.
                            BookmarkSaveCollectionParamBuilder.addTextInputParams(selectedParams, footerNote)
                        }
                        // Each key's values are copied into a new sorted set that replaces that
                        // key's entry in savedParams. sortedSetOf builds a TreeSet in natural
                        // string order and drops duplicates, so the values ["b", "a", "b"] are
                        // stored as {a, b}.
                        for ((key, values) in selectedParams.entries) {
                            val sortedValues = sortedSetOf<String>()
                            sortedValues.addAll(values)
                            paramBuilder.savedParams[key] = sortedValues
                        }
                        formBuilder.build()

                        // The safe cast means tracking runs only when the response data implements
                        // TrackingDataProvider. Otherwise nothing is tracked.
                        val trackingData = resource.data as? TrackingDataProvider
                        if (trackingData != null) {
                            // The provider is read from a static holder. When it is null, the
                            // tracking step is skipped without error.
                            val provider = io.perfmark.AppHolder.atomicProvider
                            if (provider != null) {
                                provider.getTracker().track(trackingData)
                            }
                        }
                    }

                    else -> {
                        // Every status other than LOADING and SUCCESS shows the error state with
                        // the resource's message.
                        viewModel.showErrorState(resource!!.message)
                    }
                }
            }
            // The brand referral screen shows the observed string as a short toast.
            1 -> {
                val steeringUrl = data as String?
                val activity = target as BrandReferralActivity
                // TextUtils.isEmpty is true for both null and "", so the toast is skipped when
                // there is no text. It is also skipped while the activity is finishing or
                // destroyed.
                if (!activity.isFinishing && !activity.isDestroyed && !TextUtils.isEmpty(steeringUrl)) {
                    Toast.makeText(
                        activity, steeringUrl,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Handles paging on the collection details screen. The network helper's request type
            // decides whether a success replaces the list or appends to it.
            2 -> {
                val resource = data as Resource<*>?
                val fragment = target as CollectionDetailsFragment
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        // On every success the load-more state is set to FINISHED and the overlay
                        // type is set to 0, before the data is checked. This happens even when the
                        // data turns out to be null.
                        fragment.adapter.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        fragment.homeNitroOverlay.setOverlayType(0)
                        val responseData = resource.data as CollectionApiResponseV2?
                        if (responseData != null) {
                            when (fragment.collectionDetailsViewModel.networkHelper.networkRequestType) {
                                RequestType.NORMAL -> {
                                    // For a NORMAL request the header card comes first, then the
                                    // snippets, and the whole list replaces the adapter's items. A
                                    // null resCount is shown as 0.
                                    val items = ArrayList<UniversalRvData>()
                                    items.add(
                                        HomeSmallCardData(
                                            responseData.title,
                                            responseData.imageUrl,
                                            responseData.resCount ?: 0,
                                            responseData.trackingId,
                                            null,
                                            null
                                        )
                                    )
                                    CollectionDetailsFragment.addSnippets(responseData, items)
                                    fragment.adapter.setItems(items)
                                }
                                // For a LOAD_MORE request only the snippets are built, without the
                                // header card, and they are appended at index items.size, the end
                                // of the current list.
                                RequestType.LOAD_MORE -> {
                                    val items = ArrayList<UniversalRvData>()
                                    CollectionDetailsFragment.addSnippets(responseData, items)
                                    val adapter = fragment.adapter
                                    adapter.addItems(adapter.items.size, items)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        // While loading, the full overlay (type 2) is set only for requests other
                        // than LOAD_MORE. A load-more request leaves the overlay as it is.
                        if (fragment.collectionDetailsViewModel.networkHelper.networkRequestType != RequestType.LOAD_MORE) {
                            fragment.homeNitroOverlay.setOverlayType(2)
                        }
                    }
                    // On error, a NORMAL request changes the overlay's size and type, and a
                    // LOAD_MORE request only marks the adapter's load-more state as ERROR. Other
                    // request types do nothing.
                    Resource.Status.ERROR -> {
                        when (fragment.collectionDetailsViewModel.networkHelper.networkRequestType) {
                            RequestType.NORMAL -> {
                                fragment.homeNitroOverlay.setSizeType(1)
                                fragment.homeNitroOverlay.setOverlayType(1)
                            }
                            RequestType.LOAD_MORE -> {
                                fragment.adapter.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // Opens the language sheet with the observed language list, under a title taken from
            // the string resource.
            3 -> {
                // The element type is never read here. The list is cast without a check and passed
                // through to LanguageBottomSheetData as it is.
                val languageList = data as List<Nothing>?
                val activity = target as ZomatoActivity
                // The sheet is not shown when Utils.isActivityInvalid reports the activity as
                // invalid.
                if (!Utils.isActivityInvalid(activity)) {
                    val sheetData = LanguageBottomSheetData(
                        ResourceUtils.getString(R.string.change_language),
                        languageList
                    )
                    LanguageBottomSheet.newInstance(sheetData, true, 0L)
                        .show(activity.supportFragmentManager, "LanguageBottomSheet")
                }
            }

            // Handles the result of the OTP request for phone verification. Each outcome clears
            // the progress flag, and each result except LOADING sends the same tracking event.
            4 -> {
                val resource = data as Resource<*>?
                val viewModel = target as PhoneVerificationViewModel
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        // A SUCCESS with no data is handled as a failure. That path clears
                        // showLoading as well as showProgress, while the other paths clear showProgress.
                        val response = resource.data as PhoneVerificationBaseResponse?
                        if (response != null) {
                            if (response.isSuccess()) {
                                // otpId starts at 0. Only a VerifyPhoneResponse can supply a
                                // different value, and a null getOtpId keeps it at 0.
                                var otpId = 0
                                if (response is VerifyPhoneResponse) {
                                    val responseOtpId = response.getOtpId()
                                    if (responseOtpId != null) {
                                        otpId = responseOtpId
                                    }
                                }
                                // The OTP sheet receives a triple of the phone number without
                                // country code, the otpId and the response message.
                                viewModel.showOTPSheet.value =
                                    Triple(viewModel.phoneNumberWithoutCC, otpId, response.responseMessage)
                                viewModel.showProgress.value = false
                            } else {
                                // The server's errorMessage is preferred. When it is null, the
                                // error_not_generated_otp string is used instead.
                                viewModel.showToast.value =
                                    response.errorMessage ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                                viewModel.showProgress.value = false
                            }
                            // The tracking event is sent after both outcomes, with isSuccess as
                            // "true" or "false". On success, the toast value sent is whatever
                            // showToast already held, because that path does not set it.
                            ZTracker.trackEvent(
                                "otp_request_status_phone_verification",
                                viewModel.mContainerType,
                                viewModel.phoneNumberWithoutCC,
                                viewModel.showToast.value ?: "",
                                response.isSuccess().toString(),
                                "",
                                ""
                            )
                        } else {
                            viewModel.showLoading.value = false
                            viewModel.showProgress.value = false
                            viewModel.showToast.value =
                                resource.message ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                            // This path sends an empty string for the success flag, as the ERROR
                            // branch does.
                            ZTracker.trackEvent(
                                "otp_request_status_phone_verification",
                                viewModel.mContainerType,
                                viewModel.phoneNumberWithoutCC,
                                viewModel.showToast.value ?: "",
                                "",
                                "",
                                ""
                            )
                        }
                    }

                    // An ERROR shows the message, or the fallback string, clears progress and
                    // tracks the event. It does not change showLoading.
                    Resource.Status.ERROR -> {
                        viewModel.showToast.value =
                            resource.message ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                        viewModel.showProgress.value = false
                        ZTracker.trackEvent(
                            "otp_request_status_phone_verification",
                            viewModel.mContainerType,
                            viewModel.phoneNumberWithoutCC,
                            viewModel.showToast.value ?: "",
                            "",
                            "",
                            ""
                        )
                    }

                    Resource.Status.LOADING -> {
                        // LOADING only turns the progress flag on. No tracking event is sent for
                        // it.
                        viewModel.showProgress.value = true
                    }

                    else -> {
                    }
                }

            }

            // Shows or hides the floating pill on the FAQ screen, based on whether pill data is
            // present.
            5 -> {
                val pill = data as FloatingPillWidget?
                val fragment = target as GoldFaqFragment
                // The container is visible only for non-null pill data. A null pill hides it.
                fragment.floatingPillContainer?.visibility = if (pill != null) View.VISIBLE else View.GONE
                val pillView = fragment.floatingPillWidget
                if (pillView != null) {
                    // pillData stays null when pill is null, so the widget's setData still runs
                    // with null.
                    var pillData: ZFloatingPillWidgetData? = null
                    if (pill != null) {
                        pillData = ZFloatingPillWidgetData(
                            ZTextData.create(type = 34, textData = pill.title, color = R.color.sushi_grey_900),
                            ZTextData.create(type = 23, textData = pill.subtitle, color = R.color.sushi_grey_600),
                            pill.icon,
                            pill.clickAction,
                            pill.borderColor
                        )
                        // The pill's tracking data is copied onto the widget data before the data
                        // is set.
                        pillData.extractAndSaveBaseTrackingData(pill)
                    }
                    pillView.setData(pillData)
                }
            }

            // Drives the overlay on the membership refund screen from the observed overlay data.
            6 -> {
                val overlayData = data as NitroOverlayData?
                val fragment = target as ProMembershipRefundFragment
                (fragment.overlayShimmerView as NitroOverlay<NitroOverlayData>).setItem(overlayData)
                // This branch requires non-null data, because the !! throws NullPointerException
                // on null. Overlay type 1 also calls showErrorState on the view model from
                // initiateViewModePro.
                if (overlayData!!.overlayType == 1) {
                    fragment.initiateViewModePro().showErrorState()
                }
                // The scroll view is visible only for overlay type 0. Any other type hides it.
                fragment.scrollView?.visibility = if (overlayData.overlayType == 0) {
                    View.VISIBLE
                } else View.GONE
            }

            // Passes the observed service type to the refund-success listener.
            7 -> {
                // The data must be a non-null String; null makes the !! throw.
                val serviceType = (data as String?)!!
                val fragment = target as ProMembershipRefundSuccessFragment
                // The parent fragment is tried before the context. Because the elvis operator
                // picks a non-null parent before the safe cast runs, a parent that is not a
                // RefundSuccessListener gives null, even when the context is one.
                val listener =
                    (fragment.parentFragment
                        ?: fragment.context) as? ProMembershipRefundSuccessFragment.RefundSuccessListener
                // When no listener is found, the click is dropped without error.
                listener?.onButtonClick(serviceType)
            }

            // Toggles the cover photo upload progress layout: true shows it, false hides it, and
            // null leaves it as it is.
            8 -> {
                val isUploading = data as Boolean?
                val fragment = target as CoverPhotoFragment

                if (isUploading != null) {
                    if (isUploading) {
                        fragment.binding.progressLayout.visibility = View.VISIBLE
                    } else {
                        fragment.binding.progressLayout.visibility = View.GONE
                    }
                }
            }

            9 -> {
                val title = data as String?

                val zToolBar = target as ZToolBar
                // The observed title, including null, is passed straight to the toolbar.
                zToolBar.setTitleString(title)
            }

            // Refreshes the onboarding screen when a refresh bus event arrives.
            10 -> {
                val eventBusEvent = data as BusEvent
                // The data must be a non-null BusEvent. When its payload is not
                // GenericRefreshData, model is null and that null is still passed to
                // onGenericRefresh.
                val model = eventBusEvent.data as? GenericRefreshData
                val fragment = target as ZFEOnboardingFragment
                // prepareForRefresh runs first and always runs, even when refreshHandler is null
                // and no refresh handler call follows.
                fragment.prepareForRefresh()
                fragment.refreshHandler?.onGenericRefresh(model)
            }

            // The observed data is ignored here. Each emission schedules one delayed runnable on
            // the activity's handler.
            11 -> {
                val activity =
                    target as PostOrderPaymentActivity
                // The handler is created once and reused. The no-argument Handler constructor
                // binds it to the Looper of the thread that runs onChanged.
                if (activity.handler == null) {
                    activity.handler = Handler()
                }
                // Each emission posts a new runnable with a 1000 ms delay, so several emissions in
                // a row schedule several runs.
                activity.handler?.postDelayed(u(activity, 6), 1000L)
            }

            // Resolves the observed action on the dine history screen, as long as the fragment is
            // attached and its activity is alive.
            12 -> {
                val actionData = data as ActionItemData?
                val fragment = (target as DineHistoryOrderFragment).takeIf { it.isAdded }
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A null actionData is not filtered out here. It is passed to the resolver as
                    // is.
                    ActionItemResolver.resolve(
                        actionData,
                        activity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }

            // Works like the dine history branch, except that a null action is skipped before the
            // activity is checked.
            13 -> {
                val actionData = data as ActionItemData?
                val callback = target as DinePaymentStatusFragment
                if (actionData != null) {
                    val activity = callback.takeIf { it.isAdded }?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ActionItemResolver.resolve(
                            actionData,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }

            // Fills the dine welcome page from the observed data. Null data changes nothing.
            14 -> {
                val welcomePageData = data as ZDineWelcomePageData?
                val fragment = target as DineWelcomeFragment
                if (welcomePageData != null) {
                    // pageData is stored on the fragment before the header, logo, carousel,
                    // disclaimer and buttons are filled from the same object.
                    fragment.pageData = welcomePageData
                    AtomicViewUtils.setTextData(fragment.headerTitle, welcomePageData.headerTitle)
                    AtomicViewUtils.setTextData(fragment.headerSubtitle, welcomePageData.headerSubtitle)
                    AtomicViewUtils.setImageData(fragment.logo, welcomePageData.logo, null)
                    fragment.viewPager.setData(welcomePageData.carouselData)
                    fragment.setDisclaimerData(welcomePageData.disclaimerData)
                    fragment.setButtonData(welcomePageData.primaryButtonData, welcomePageData.secondaryButtonData)

                    // The sanitization sheet is shown only when the page data includes it, the
                    // fragment is attached, the activity is alive, and no fragment tagged
                    // DineTableSanitizationBottomSheet is already in the activity's manager. That
                    // tag check keeps repeated emissions from stacking up duplicate sheets.
                    val sanitizationPageData = welcomePageData.sanitizationPageData
                    if (sanitizationPageData != null) {
                        val activity = fragment.takeIf { it.isAdded }?.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                            activity.supportFragmentManager.findFragmentByTag("DineTableSanitizationBottomSheet") == null
                        ) {
                            val bottomSheet = DineTableSanitizationBottomSheet()
                            val bundle = Bundle()
                            // The sheet receives the fragment's initModel and the sanitization
                            // page data as serializable arguments under init_model and page_data.
                            bundle.putSerializable("init_model", fragment.initModel)
                            bundle.putSerializable("page_data", sanitizationPageData)
                            bottomSheet.arguments = bundle
                            // The sheet is not cancelable, so the system back key and outside taps
                            // do not dismiss it.
                            bottomSheet.isCancelable = false
                            bottomSheet.show(activity.supportFragmentManager, "DineTableSanitizationBottomSheet")
                        }
                    }
                }
            }

            // Reacts to full-screen video events. Null events and event types not listed here are
            // ignored.
            15 -> {
                val event = data as FullScreenVideoEvent?
                val fragment = target as FullScreenVideoPlayer0Fragment
                if (event != null) {
                    // Dismiss and RefreshList are compared by equality. AppendVideos, ResetVideos
                    // and HandleAction are matched by type because they carry data.
                    if (event == FullScreenVideoEvent.Dismiss) {
                        fragment.interactionListener?.onDismiss()
                    } else if (event == FullScreenVideoEvent.RefreshList) {
                        fragment.adapter.notifyDataSetChanged()
                    } else if (event is FullScreenVideoEvent.AppendVideos) {
                        fragment.appBarLayout?.f(false, true, true)
                        val adapter = fragment.adapter
                        // The appended videos are added at index items.size, the end of the
                        // adapter's current list.
                        adapter.addItems(adapter.items.size, event.videos)
                    } else if (event is FullScreenVideoEvent.ResetVideos) {
                        fragment.appBarLayout?.f(true, true, true)
                        fragment.recyclerView?.v0(0)
                        // removeItems is called with 1 and the size of the event's video list. The
                        // event's videos are not added to the adapter in this branch.
                        fragment.adapter.removeItems(1, event.videos.size)
                    } else if (event is FullScreenVideoEvent.HandleAction) {
                        // A null context, for example on a detached fragment, skips handling the
                        // action.
                        val context = fragment.context
                        if (context != null) {
                            Utils.handleAction(context, event.action, null)
                        }
                    }
                }
            }

            // Shimmer toggle on the gifting screen: true shows the shimmer and starts its
            // animation, false hides it and stops the animation, and null does nothing.
            16 -> {
                val value = data as Boolean?
                val callback = target as GiftingFragment
                if (value != null) {
                    if (value) {
                        callback.shimmerView.visibility = View.VISIBLE
                        callback.shimmerView.startShimmerAnimation()
                    } else {
                        callback.shimmerView.visibility = View.GONE
                        callback.shimmerView.stopShimmerAnimation()
                    }
                }
            }
            // The data is ignored. Auto-scroll is turned off on the adapter when one exists, and
            // the helper adapter callback is always unregistered.
            17 -> {
                val caller = target as PromoCarouselV6ViewHolder
                caller.bookmarkRvAdapter?.setAutoScrollEnabled(false)
                caller.unregisterHelperAdapterCallback()
            }
            // Does the same as the previous branch for the other carousel holder, using its
            // smartOrderRvAdapter.
            18 -> {
                val caller = target as PromoCarouselViewHolder
                caller.smartOrderRvAdapter?.setAutoScrollEnabled(false)
                caller.unregisterHelperAdapterCallback()
            }
            // Shows the generic bottom sheet on the promo screen when data arrives and the
            // fragment's activity is alive.
            19 -> {
                val genericBottomSheetData = data as GenericBottomSheetData?
                val promoFragmentV3 = target as PromoFragmentV3
                if (genericBottomSheetData != null) {
                    val activity =
                        if (promoFragmentV3.isAdded) promoFragmentV3.activity else null
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // A sheet already in the child fragment manager under the
                        // GenericBottomSheetV2 tag is reused if it is a
                        // BaseBottomSheetProviderFragment. In that case the new data is not
                        // applied to it, and only a newly created sheet receives
                        // genericBottomSheetData.
                        val bottomSheetFragment = promoFragmentV3.childFragmentManager
                            .findFragmentByTag("GenericBottomSheetV2")
                                as? BaseBottomSheetProviderFragment
                            ?: GenericBottomSheetV2.newInstance(genericBottomSheetData)
                        bottomSheetFragment.show(promoFragmentV3.childFragmentManager, "GenericBottomSheetV2")
                        // The event listener is set only when the sheet is a GenericBottomSheetV2.
                        // A reused sheet of another provider type gets no listener.
                        if (bottomSheetFragment is GenericBottomSheetV2) {
                            bottomSheetFragment.genericBottomSheetEventListener = promoFragmentV3
                        }
                    }
                }
            }
            // The data is ignored. Each emission refreshes the order history adapter.
            20 -> {
                (target as OrderHistoryEventHandler).adapter.onRefresh()
            }

            // Shimmer toggle for the order schedule selector, with the same true, false and null
            // handling as the gifting branch.
            21 -> {
                val value = data as Boolean?
                val callback = target as OrderScheduleSelectorFragment
                if (value != null) {
                    if (value) {
                        callback.shimmerView.visibility = View.VISIBLE
                        callback.shimmerView.startShimmerAnimation()
                    } else {
                        callback.shimmerView.visibility = View.GONE
                        callback.shimmerView.stopShimmerAnimation()
                    }
                }
            }
            // Updates only the smart menu snippets that the observed data affects. Null data skips
            // the whole branch, including the rescan.
            22 -> {
                val t = target as SmartMenuFragment
                if (data != null) {
                    val items = t.mAdapter?.items
                    if (items != null) {
                        // Each adapter item is offered to the interaction provider. A match is
                        // notified at its own position, with the data as the change payload. When
                        // interactionVM or its provider is null, the comparison is false and
                        // nothing is notified.
                        for ((position, item) in items.withIndex()) {
                            if (t.interactionVM?.getSnippetInteractionProvider()
                                    ?.shouldUpdateItem(item, data) == true
                            ) {
                                t.mAdapter?.notifyItemChanged(position, data)
                            }
                        }
                    }

                    // The change-position scan runs once after the loop, whether or not any item
                    // was notified.
                    t.scanAndSetSnippetsChangePositionArray()
                }
            }
            // Sets up the done button on the review resolution sheet. Null data hides the button.
            23 -> {
                val buttonData = data as ButtonData?
                val bottomSheet = target as ReviewResolutionBottomSheet
                if (buttonData == null) {
                    bottomSheet.doneButton.visibility = View.GONE
                } else {
                    // The button is shown but disabled and not clickable. A new ButtonData copies
                    // only text, size and type from the observed data, with a grey 500 background,
                    // so other fields of the incoming data are not applied.
                    bottomSheet.doneButton.isEnabled = false
                    bottomSheet.doneButton.isClickable = false
                    FragmentHelper.setButtonData(
                        bottomSheet.doneButton as? ViewGroup, ButtonData().apply {
                            text = buttonData.text
                            size = buttonData.size
                            type = buttonData.type
                            bgColor = ColorData("grey", "500")
                        }
                    )
                    bottomSheet.doneButton.visibility = View.VISIBLE
                }
            }
            // Refreshes the awards restaurant page on a matching bus event.
            24 -> {
                val event = data as BusEvent
                val fragment = target as ZomatoAwardsResPageFragment
                val refreshData =
                    event.data as? ZomatoAwardsRefreshData

                // Only refresh data whose pageType equals the RES_PAGE page type triggers a
                // refresh. Other payloads and page types are ignored.
                if (refreshData != null &&
                    refreshData.pageType == ZomatoAwardsActivity.Companion.AwardsPageType.RES_PAGE.pageType
                ) {
                    // The new postBody is stored on the page model before refreshPage is called
                    // with the model's url, body and query params. When awardsPageModel is null,
                    // all three are passed as null.
                    fragment.awardsPageModel?.postBody = refreshData.postBody
                    fragment.viewModel.repository.refreshPage(
                        fragment.awardsPageModel?.url,
                        fragment.awardsPageModel?.postBody,
                        fragment.awardsPageModel?.deeplinkQueryParams,
                        false
                    )
                }
            }
            // Handles paging on the referral scratch card screen. The view model's request type
            // decides whether to append, replace or mark load-more state.
            25 -> {
                // The resource must be non-null, because the !! throws on null.
                val referralResource = (data as Resource<*>?)!!

                val t = target as ReferralScratchCardFragment

                when (referralResource.status) {
                    Resource.Status.SUCCESS -> {
                        // A SUCCESS with a null item list changes nothing, not even the overlay or
                        // the load-more state.
                        val items = referralResource.data as List<UniversalRvData>?
                        if (items != null) {
                            t.referralFragmentNitroOverlay.setOverlayType(0)
                            t.adapter?.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            when (t.referralScratchCardVM?.networkRequestType) {
                                RequestType.LOAD_MORE -> {
                                    val adapter = t.adapter
                                    if (adapter != null) {
                                        adapter.addItems(adapter.items.size, items)
                                    }
                                }
                                RequestType.NORMAL -> {
                                    // A NORMAL request passes the items to addItems with true. The
                                    // sticky header index is the position of the first
                                    // StickySnippetType1Data, for example 1 for [A, sticky, B], or
                                    // -1 when there is none.
                                    t.adapter?.addItems(items, true)
                                    t.stickyHeaderIndexLiveData?.value =
                                        items.indexOfFirst { item -> item is StickySnippetType1Data }
                                }
                                else -> {
                                }
                            }
                        }
                    }

                    // While loading, LOAD_MORE only marks load-more as STARTED. NORMAL clears the
                    // adapter and sets overlay type 3.
                    Resource.Status.LOADING -> {
                        when (t.referralScratchCardVM?.networkRequestType) {
                            RequestType.LOAD_MORE -> {
                                t.adapter?.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            }
                            RequestType.NORMAL -> {
                                t.adapter?.clearItems()
                                t.referralFragmentNitroOverlay.setOverlayType(3)
                            }
                            else -> {
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        when (t.referralScratchCardVM?.networkRequestType) {
                            RequestType.LOAD_MORE -> {
                                t.adapter?.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            // A NORMAL error changes the overlay's existing data to type 1 and
                            // applies it again through setItem. When the overlay has no data,
                            // setItem receives null.
                            RequestType.NORMAL -> {
                                val overlay = t.referralFragmentNitroOverlay
                                val overlayData = overlay.data
                                if (overlayData != null) {
                                    overlayData.overlayType = 1
                                    overlayData.noContentViewData = overlayData.noContentViewData
                                }
                                overlay.setItem(overlayData)
                            }
                            else -> {
                            }
                        }
                    }

                    else -> {
                    }
                }
            }

            // Sets the audio seek bar's maximum. The Int data is required only when the seek bar
            // exists, because !! is reached only inside that check.
            26 -> {
                val max = data as Int?
                val t = target as AudioInputBottomSheetChatSDKFragment
                val seekBar = t.mAudioSeekBarView
                if (seekBar != null) {
                    seekBar.max = max!!
                }
            }
            // Handles the participant list response: fills the list and member count, then
            // subscribes to each participant's presence topic.
            27 -> {
                // This cast is non-null, so a null response throws before the status is read.
                val response = data as ChatCoreBaseResponse<*>

                val t = target as ParticipantInfoFragment
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        t.progressBar.visibility = View.VISIBLE
                    }

                    ChatCoreApiStatus.SUCCESS -> {

                        t.progressBar.visibility = View.GONE
                        val participantList = response.data as ParticipantList?

                        if (t.viewModel != null) {
                            var dataList: ArrayList<UniversalRvData>? = null
                            if (participantList != null) {
                                dataList = ArrayList()
                                participantList.participants?.forEach { value ->
                                    var dateText: TextData? = null
                                    // A last-seen text is built only when the status is not 1. A
                                    // lastSeenTime of 0 or null gives no text. For example, status
                                    // 0 with lastSeenTime 0 leaves dateText null, and
                                    // TextData(null) is used instead.
                                    if (value.presence?.currentStatus?.status != 1) {
                                        val lastSeenTime = value.presence?.currentStatus?.lastSeenTime
                                        if (lastSeenTime != 0L) {
                                            dateText = lastSeenTime?.let { ChatCuratorUtils.getLastSeenText(it) }
                                        }
                                    }
                                    val userId: String? = value.userId
                                    val userImage: String? = value.photoUrl
                                    val userName: String? = value.name
                                    val clientId: Int? = value.clientId

                                    // A participant missing any of userId, photoUrl, name or
                                    // clientId is skipped, so the list can be shorter than the
                                    // response's participant list.
                                    if ((userId != null) && (userImage != null) && (userName != null) && (clientId != null)) {
                                        val ownerType = if (ChatUtils.isCurrentUser(value.clientId, value.userId)) {
                                            OwnerType.SENDER
                                        } else {
                                            OwnerType.RECEIVER
                                        }
                                        // The owner is SENDER when ChatUtils identifies the
                                        // current user, and RECEIVER otherwise. The online flag is
                                        // true only for a status of exactly 1.
                                        dataList.add(
                                            ParticipantInfoItemData(
                                                OwnerData(
                                                    type = ownerType,
                                                    clientId = clientId,
                                                    ownerId = userId,
                                                    image = ImageData(userImage),
                                                    name = TextData(userName)
                                                ),
                                                dateText ?: TextData(null),
                                                value.presence?.currentStatus?.status == 1,
                                                value.presence?.presencePubsubInfo?.topic
                                            )
                                        )
                                    }
                                }
                            }

                            if (dataList != null) {
                                // The items are cleared before they are added, so the insert
                                // position items.size is 0 and the list is fully replaced.
                                val rvAdapter = t.participantAdapter
                                rvAdapter.clearItems()
                                rvAdapter.addItems(rvAdapter.items.size, dataList)
                                // The member count is dataList.size, which counts only the kept
                                // participants. When participantList is null, no list is built and
                                // the earlier count text stays.
                                val membersText = ChatSdk.getApplication().resources
                                    .getString(R.string.chat_sdk_members, dataList.size)
                                AtomicViewUtils.setTextData(
                                    t.numberOfParticipants,
                                    ZTextData.create(
                                        type = 24,
                                        text = membersText,
                                        color = R.color.sushi_grey_800
                                    )
                                )
                                t.numberOfParticipants.visibility = View.VISIBLE
                            }
                        }

                        // The pubsub list is built from every participant, including those skipped
                        // above for missing fields.
                        val userPubsubList =
                            participantList?.participants?.map {
                                it.presence?.presencePubsubInfo
                            }
                        (t.arguments?.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData)?.let { mqttAuthData ->
                            val mqttSubData = ArrayList<MqttTopicSubscription>()
                            userPubsubList?.forEach { pubsubInfo ->
                                val topic = pubsubInfo?.topic
                                val qos = pubsubInfo?.qos
                                // Entries without a topic or qos are left out, and qos is
                                // converted with toInt. The list can end up empty and is still
                                // passed to subscribe.
                                if (topic != null && qos != null) {
                                    mqttSubData.add(MqttTopicSubscription(topic, qos.toInt()))
                                }
                            }
                            // subscribe is called only while the activity is alive. The fragment
                            // itself is passed as the second argument, with the user name,
                            // password and keep-alive time from the auth data.
                            t.activity?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    MqttClientProvider.getClient(activity).subscribe(
                                        mqttSubData,
                                        t,
                                        MqttConnectionConfig(
                                            mqttAuthData.mqttUserName,
                                            mqttAuthData.mqttPassword,
                                            mqttAuthData.keepAliveTime
                                        ),
                                        null,
                                        null
                                    )
                                }
                            }
                        }
                    }

                    // An error only hides the progress bar. The list and the count are left as
                    // they are.
                    ChatCoreApiStatus.ERROR -> {
                        t.progressBar.visibility = View.GONE
                    }

                    // A logout status calls logoutUser when chatCoreInterface is set. The progress
                    // bar is not changed.
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        t.chatCoreInterface?.logoutUser()
                    }

                    else -> {
                    }
                }
            }
            // Refetches rewards data when a refresh event names this fragment's page type.
            28 -> {
                val event = data as BusEvent
                val fragment = target as HCRewardsFragment
                val refreshModel = event.data as? TriviaRefreshPagesModel
                // When both page types are null, the check passes. That happens when the payload
                // is not a TriviaRefreshPagesModel and initModel has no page type, and then
                // postBody is set to null and getData still runs.
                if (refreshModel?.pageType == fragment.initModel?.pageType) {
                    // postBody is updated on initModel before getData is called.
                    fragment.initModel?.postBody = refreshModel?.postBody
                    fragment.rewardsVM?.getData()
                }
            }
            else -> {
                // This branch handles every id other than 0 to 28. A null event is ignored, and
                // any non-null event refetches the lobby, whatever its contents.
                val event = data as BusEvent?
                val fragment = target as TriviaLobbyFragment
                if (event != null) {
                    fragment.getLobbyViewModel().fetchData()
                }
            }

        }
    }

}
