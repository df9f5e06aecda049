/*
 * Routes each value this observer receives to one of many screen-specific handlers chosen by
 * caseId. Each handler casts target to the screen, view holder or view model it expects, and casts
 * the value to that case's payload type, sometimes reading it from a BusEvent's data. Cases 0 to
 * 28 are matched explicitly, and every other caseId falls through to the tokenisation opt-in
 * bottom sheet. The only state an instance keeps is delayedRefreshToken, which case 12 uses to tag
 * and cancel its delayed refresh callbacks. A caseId paired with a target of another type fails at
 * the cast, so the two must be chosen together.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.newcart.view.O2CartFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.search.data.SearchFilterData
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.chatcorekit.network.response.MediaFileUploadData
import com.zomato.chatsdk.chatcorekit.network.response.UploadStatus
import com.zomato.chatsdk.viewmodels.ChatDynamicFormHelperImpl
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.AddressTagHolder
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.models.PostCommentPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.TextRatingItemData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.ObjectPayload
import com.zomato.ui.atomiclib.utils.setTextWithIcons
import com.zomato.ui.atomiclib.utils.toDisplayText
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.walletkit.wallet.snippets.ZWalletPillData
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletState
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInViewModel.OptInState
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils

/**
 * Observer shared by several screens; [caseId] selects the handling and [target] is the screen,
 * view holder or view model it acts on.
 */
class EventDispatcher(val target: Any, val caseId: Int) : LifecycleObserver {
    /**
     * Compared by identity when posting and removing callbacks, so each dispatcher cancels only
     * the delayed refreshes it posted, even when several share one handler.
     */
    private val delayedRefreshToken = Any()
    /**
     * The runtime type of the value depends on caseId: plain models, Booleans, Pairs, BusEvents
     * whose data is cast with as?, or nothing at all when the case only uses the call as a
     * trigger.
     */
    override fun onChanged(`object`: Any?) {
        when (caseId) {
            // The footer's visibility is the result of the whole block: a null payload gives GONE,
            // otherwise every field is filled first and the last expression picks VISIBLE or GONE
            // from show, so hidden footers still hold current values.
            0 -> (target as EDVReviewFragment).let { review ->
                review.menuButton?.let { footer ->
                    footer.visibility = (`object` as MenuCheckoutButtonData?)?.let { buttonData ->
                        with(footer) {
                            updateCount(buttonData.count, buttonData.extraText)
                            price = buttonData.discountPrice
                            oldItemPrice = buttonData.unitPrice
                            tax = toDisplayText(buttonData.taxes)
                            nextPriceFooter = buttonData.taxDisplayableText
                            showMessage(toDisplayText(buttonData.message), buttonData.positiveMessage)
                            updateEnabledState(buttonData.enabled, false)
                            // The next-step label is always the same resource string, whatever the
                            // payload carries.
                            nextMessage = ResourceUtils.getString(R.string.ui_kit_continue)
                            if (buttonData.show) View.VISIBLE else View.GONE
                        }
                    } ?: View.GONE
                }
            }
            // Event data that is not CartRefreshPageData, including null, turns the page loader
            // off. A partial refresh puts the loader on the cart button and keeps the page loader
            // off, and any other refresh shows the full page loader.
            1 -> (target as O2CartFragment).let { cart ->
                ((`object` as BusEvent).data as? CartRefreshPageData)?.let {
                    if (it.showPartialLoader == true) {
                        cart.cartButton?.updateLoader(null, true)
                        cart.cartButton?.setPartialLoading(true)
                        cart.cartViewModel?.updatePageLoader(false)
                    } else {
                        cart.cartViewModel?.updatePageLoader(true)
                    }
                } ?: cart.cartViewModel?.updatePageLoader(false)
            }
            // The action runs only while the fragment is added and its activity is neither
            // finishing nor destroyed, and otherwise the event is dropped. A null action item is
            // passed through as is.
            2 -> (target as PromoFragmentV3).let { fragment ->
                fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    CrystalActionHandler.performAction(`object` as ActionItemData?, it, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }
            3 -> (target as OrderForSomeOneFragment).let {
                // Shows the string payload as a short toast using the fragment's current activity
                // as the context.
                Toast.makeText(it.activity, `object` as String?, Toast.LENGTH_SHORT).show()
            }
            // The payload is ignored, and each emission just re-applies the selector state.
            4 -> (target as OrderScheduleSelectorFragment).let { frag -> frag.updateSelectorState() }
            // Expects PhotoClickEventData. When its list is null, nothing is launched.
            5 -> (target as RatingFormBottomSheet).let { fragment ->
                val data = `object` as PhotoClickEventData
                data.list?.let { photosList ->
                    val extra = data.extraData
                    val intent = Intent(fragment.context, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
                    intent.putExtra("selected_media_photo_list", photosList)
                    intent.putExtra("SHOW_PREVIEW", true)
                    intent.putExtra("extra", extra)
                    // Starting from the fragment sends the picker's result back to this fragment
                    // under this request code, so the code must match what its result handling
                    // checks.
                    fragment.startActivityForResult(intent, 6969)
                }
            }
            // A null payload, or an activity that is not AutoSuggestionV14Activity, leaves
            // everything unchanged. Otherwise the fragment flag, the activity's aeroBarShown
            // holder, the overlay and the aerobar are all switched together, so none of them falls
            // out of step.
            6 -> (target as AutoSuggestionTabsFragment).let { fragment ->
                (`object` as SearchFilterData?)?.let {
                    (fragment.activity as? AutoSuggestionV14Activity)?.let { activity ->
                        with(activity) {
                            val sessionId = aeroBarShown
                            if (it.isVisible) {
                                fragment.isAeroBarShown = true
                                sessionId?.set(true)
                                fragment.overlayView?.visibility = View.VISIBLE
                                AeroBarHelper.showAeroBar(activity, it.aeroBarData, false)
                            } else {
                                fragment.isAeroBarShown = false
                                sessionId?.set(false)
                                fragment.overlayView?.visibility = View.GONE
                                AeroBarHelper.hideAeroBar(activity)
                            }
                        }
                    }
                }
            }
            // Posting defers the scroll until the list has handled any pending layout, so the
            // position is applied against the items currently bound.
            7 -> (target as FullScreenVideoPlayer2Activity).let { activity ->
                (`object` as Int?)?.let { position ->
                    activity.rv.post { activity.rv.scrollToPosition(position) }
                }
            }
            // The payload is ignored, and every emission triggers a fresh fetch with a null
            // argument.
            8 -> (target as HomeListGenericHeaderFragment).let { frag -> frag.getViewModel().fetchData(null) }
            9 -> (target as GenericListingFragment).let { frag -> frag.setHeaderData(`object` as HeaderData?) }
            // The payload must be non-null DineActionProgressData, as the non-null assertion
            // requires.
            10 -> (target as GenericCartFragment).let { frag ->
                frag.actionProgressHelper.value.updateProgress((`object` as DineActionProgressData?)!!)
            }
            // Expects Pair(attachment key, upload data). The selected file with the same fileId is
            // updated in place. If none matches, nothing is copied, but the state refresh and the
            // change callback still run.
            11 -> (target as ChatDynamicFormHelperImpl).let { target ->
                val (key, file) = `object` as Pair<String, MediaFileUploadData>
                target.getAttachmentData(key)?.selectedFiles?.find { value ->
                    value.fileId == file.fileId
                }?.also { mediaFileUploadData ->
                    mediaFileUploadData.status = file.status
                    mediaFileUploadData.uploadedData = file.uploadedData
                    mediaFileUploadData.uriString = file.uriString
                }
                target.updateAttachmentState(key)
                target.interaction.onAttachmentsChanged()
                // Validation is skipped while a file is still uploading and runs once an update
                // arrives with any other status.
                target.takeIf { file.status != UploadStatus.UPLOADING }?.validateForm()
            }
            // The payload is ignored, and the view model's flag decides the path. For example,
            // with refreshDelay 2000 and uptime 10000, a delayed event schedules the action for
            // 12000. Each delayed event adds its own callback, and they are not merged.
            12 -> (target as CrystalFragmentV3VMImpl).let { target ->
                val isDelayed = target.isDelayedRefresh
                val action = target.refreshAction
                if (isDelayed) {
                    target.getUiHandler().postAtTime({ action() }, delayedRefreshToken, SystemClock.uptimeMillis() + target.refreshDelay)
                } else {
                    // An immediate refresh first cancels every delayed refresh this dispatcher
                    // still has pending, so a stale one cannot run after it.
                    target.getUiHandler().removeCallbacksAndMessages(delayedRefreshToken)
                    action()
                }
            }
            // The BusEvent data is used only if it is an Int, and anything else becomes null.
            // Every item in the current response is checked, and each matching snippet emits its
            // own update event.
            13 -> (target as CrystalFragmentV2VMImpl).let { target ->
                val userInput = (`object` as BusEvent).data as? Int
                target.crystalResponseLiveData.value?.let { value ->
                    (value.items)?.forEach {
                        val datum = target.snippetUpdateEvent
                        when {
                            // A zero input applies only to the restaurant rating snippet, whose
                            // rating value is reset to 0 before the update is emitted.
                            userInput == 0 && it.snippetConfig?.identifier == target.restaurantRatingSnippetId -> {
                                (it.snippetData as? RestaurantRatingSnippetData)?.let { data ->
                                    data.rating?.value = userInput
                                    datum.value = CommonEventData(data)
                                }
                            }
                            // Nothing happens for a zero input on other snippets, or for any input
                            // on a snippet that is not the type 2 crystal snippet.
                            userInput == 0 || it.snippetConfig?.identifier != target.crystalType2SnippetId -> Unit
                            else -> {
                                (it.snippetData as? CrystalSnippetDataType2)?.let { data ->
                                    val ratingItem = TextRatingItemData().apply {
                                        // For example, an input of 4 gives a rating title of "4"
                                        // with a star. A null input reaches here too and gives a
                                        // TextData with null text.
                                        title = TextData(userInput?.toString())
                                        showStarDrawable = true
                                    }
                                    // Replaces the snippet's rating with a new "text" rating item
                                    // rather than editing the old one.
                                    data.ratingSnippet = RatingSnippetItemData("text", ratingItem)
                                    datum.value = CommonEventData(data)
                                }
                            }
                        }
                    }
                }
            }
            // The steps run in this order: store the refresh data, redraw the views, show the page
            // and section loaders, then fetch. A non-matching or null payload is still passed on
            // as null, and the fetch still runs.
            14 -> (target as TrBookingFragment).let { frag ->
                val model = (`object` as BusEvent).data as? RefreshTrBookingPageActionData
                frag.getViewModel().updateRefreshData(model, null)
                frag.refreshViews()
                frag.binding.pageContainer.setLoading(true)
                frag.showSectionLoaders(model?.loaderIndexes)
                // toMutableMap copies the view model's params, so fetchPage gets its own map.
                val params = frag.getViewModel().requestParams.toMutableMap()
                frag.getViewModel().fetchPage(params, false)
            }
            15 -> (target as HCLobbyFragment).let { frag ->
                val model = (`object` as BusEvent).data as? TriviaRefreshPagesModel
                // Refreshes only when the event targets this lobby's page type. A null model
                // matches when the lobby's pageType is also null, and postBody is then cleared to
                // null.
                if (model?.pageType == frag.initModel?.pageType) {
                    frag.initModel?.run {
                        postBody = model?.postBody
                    }
                    // Expands the app bar and scrolls to the top before refetching, so new data is
                    // shown from the start of the page.
                    frag.appBarLayout?.setExpanded(true, false)
                    frag.recyclerView?.scrollToPosition(0)
                    frag.viewModel?.getData()
                }
            }
            // The toggle is selected only when the payload equals this holder's tag. A null
            // payload selects holders whose tag data or address tag is null.
            16 -> (target as LocationTagItemVH).let { data ->
                data.toggleButton.setSelectedState(with(data.tagData) {
                    (`object` as AddressTag?) == this?.addressTag
                })
            }
            // Expects a non-null Boolean that shows or hides the progress view.
            17 -> (target as AddressTagHolder).let { vh ->
                vh.progressView.visibility = if ((`object` as Boolean?)!!) View.VISIBLE else View.GONE
            }
            18 -> (target as SaveSharedAddressActivity).let { activity ->
                activity.binding?.shimmerView?.let {
                    // Does nothing while the binding or shimmer view is null. Otherwise it expects
                    // a non-null Boolean.
                    it.visibility = if ((`object` as Boolean?)!!) View.VISIBLE else View.GONE
                }
            }
            // Expects a non-null Boolean payload.
            19 -> (target as ChooseRestaurantActivity).let { activity ->
                activity.binding.loader.visibility = if (`object` as Boolean) View.VISIBLE else View.GONE
            }
            // Data that is not PostCommentPayload is ignored. postValue lets the update be made
            // from any thread, and it reaches observers on the main thread.
            20 -> (target as BaseFeedViewModel).let { feedVM ->
                ((`object` as BusEvent).data as? PostCommentPayload)?.let { feedVM.postCommentLiveData.postValue(it) }
            }
            // Expects Pair(Resource, Boolean). ERROR resources are dropped without touching the
            // reset flag.
            21 -> (target as ReviewListFragment).let { fragment ->
                val pair = `object` as Pair<*, *>
                if ((pair.first as Resource<*>).status != Resource.Status.ERROR) {
                    val resource = pair.first as Resource<List<UniversalRvData>>
                    val isReviewListReset = pair.second as Boolean
                    // The reset flag is set before the resource is handled, so anything that reads
                    // it during handleReviewsResource sees the value for this response.
                    fragment.getViewModel().isReviewListReset = isReviewListReset
                    fragment.handleReviewsResource(resource)
                }
            }
            // Any emission closes the host activity, provided the fragment is added and the
            // activity is still alive.
            22 -> (target as GiftCardClaimFragment).let { balanceFragment ->
                balanceFragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
            }
            // Non-null button data shows the container and binds the button, and null hides the
            // container.
            23 -> (target as GiftCardLandingPageFragment).let { fragment ->
                (`object` as ButtonData?)?.let { btnEntity ->
                    fragment.buttonContainer?.visibility = View.VISIBLE
                    fragment.proceedButton?.setButtonData(btnEntity, R.dimen.dimen_0)
                } ?: run { fragment.buttonContainer?.visibility = View.GONE }
            }
            // A null payload hides the container and button, but still runs the setup below with
            // null text and colours and disables the button.
            24 -> (target as GiftCardOrderSummaryFragment).let { fragment ->
                val btnData = `object` as ButtonData?
                fragment.proceedContainer?.visibility = if (btnData != null) View.VISIBLE else View.GONE
                fragment.proceedButton?.visibility = if (btnData != null) View.VISIBLE else View.GONE

                fragment.context?.let {
                    val padding = getDimensionPixelOffset(R.dimen.sushi_spacing_micro, it)
                    fragment.proceedButton?.compoundDrawablePadding = padding
                }

                // Null when there is no context or no colour to resolve, in which case the text
                // falls back to white.
                val color = fragment.context?.resolveColorData(btnData?.color)

                fragment.proceedButton?.setTextWithIcons(
                    btnData?.text,
                    color ?: ResourceUtils.getColor(R.color.sushi_white),
                    btnData?.suffixIcon?.code,
                    btnData?.prefixIcon?.code,
                    ResourceUtils.getDimenPixelSize(R.dimen.sushi_textsize_300).toFloat(),
                    true,
                    textSizes = floatArrayOf(ResourceUtils.getDimenPixelSize(R.dimen.sushi_textsize_400).toFloat())
                )

                // Enabled only for a non-null button whose isActionDisabled is 0, so a value of 1
                // leaves it disabled.
                fragment.proceedButton?.isEnabled = btnData != null && btnData.isActionDisabled == 0

                fragment.proceedButton?.let {
                    // The background falls back to the theme's 500 colour when there is no context
                    // or bgColor does not resolve.
                    it.buttonColor = fragment.context?.let { context ->
                        context.resolveColorData(btnData?.bgColor) ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                    } ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                }

                // The listener keeps this emission's button data, so a click always proceeds with
                // the latest bound button, and a null one ignores clicks.
                fragment.proceedButton?.setOnClickListener {
                    if (btnData != null) {
                        fragment.onProceedClicked(btnData)
                    }
                }
            }
            // The handler is created on the first event, on the looper of the thread delivering
            // it, and then reused.
            25 -> (target as GiftCartFragment).let { fragment ->
                if (fragment.handler == null) {
                    fragment.handler = Handler()
                }

                // Each event posts its own refresh one second later, and they are not merged, so
                // three quick events cause three refreshes.
                fragment.handler?.postDelayed({ fragment.refreshCart() }, 1000L)
            }
            // Nothing happens when no horizontal rail position is found. Otherwise the pill list
            // must be non-null.
            26 -> (target as ZWalletDashboardFragment).let { walletDashboardFragment ->
                val pills = `object` as List<ZWalletPillData>?
                ZWalletUtil.findHorizontalRailPosition(walletDashboardFragment.adapter).first?.let { pId ->
                    val scrollToPosition = Ref.IntRef()
                    scrollToPosition.element = -1
                    // If the item at that position is not HorizontalRvData, the loop still runs
                    // but updates nothing.
                    val data: UniversalRvData? = walletDashboardFragment.adapter?.getItem(pId)
                    val horizontalData: HorizontalRvData? = data as? HorizontalRvData
                    for (pillData in pills!!) {
                        horizontalData?.let { hData ->
                            hData.horizontalListItems?.let { hListItems ->
                                val currentPosition = hListItems.indexOfFirst { hListItem: UniversalRvData? -> hListItem is ZWalletPillData && hListItem.id == pillData.id }
                                if (pillData.isSelected == true) {
                                    // The last selected pill in the list sets the scroll target.
                                    scrollToPosition.element = currentPosition
                                }
                                // Notifies the rail with a partial payload of the pill's index and
                                // new data for each pill. For example, pills A (index 0) and B
                                // (index 2, selected) send two notifications and scroll to 2.
                                walletDashboardFragment.adapter?.notifyItemChanged(pId, ObjectPayload(currentPosition, pillData))
                            }
                        }
                    }
                    if (scrollToPosition.element != -1) {
                        // Posted so the scroll runs after the change notifications have been
                        // processed.
                        walletDashboardFragment.recyclerView?.post {
                            walletDashboardFragment.scrollToPill(pId, scrollToPosition.element)
                        }
                    }
                }
            }
            // Success restyles the screen and fills the credit texts, while Error and Loading are
            // handed to the no-content view. Null or other states are ignored.
            27 -> (target as CreditLineWalletSignUpActivity).let { fragment ->
                when (val state = `object` as CreditLineWalletState?) {
                    is CreditLineWalletState.Success -> {
                        with(fragment) {
                            rootContainer?.background = ColorDrawable(ResourceUtils.getColorFromAttr(R.attr.themeColor100))
                            // The window must draw the system bar backgrounds for the status bar
                            // colour set next to take effect.
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            window.statusBarColor = ResourceUtils.getColorFromAttr(R.attr.themeColor100)
                            noContentView.visibility = View.GONE
                            creditLimitAmountText.text = state.data.creditLimitText
                            // Formatting runs after each text is assigned, because it works on the
                            // text already set.
                            PaymentsUiUtils.formatText(creditLimitAmountText)
                            gracePeriodMessageText.text = state.data.gracePeriodMessage
                            PaymentsUiUtils.formatText(gracePeriodMessageText)
                        }
                    }
                    CreditLineWalletState.Error -> fragment.noContentView.setErrorState(fragment)
                    CreditLineWalletState.Loading -> fragment.noContentView.showLoading()
                    else -> Unit
                }
            }
            // Only the SELECT page reacts. A null header restores the default title, and otherwise
            // the header's title and colours are applied.
            28 -> (target as PaymentOptionsActivity).let { activity ->
                val header = `object` as Header?
                when (activity.page) {
                    PaymentOptionsPageType.SELECT -> if (header == null) {
                        activity.titleText?.text = activity.getString(R.string.payments_select_payment_method_title)
                    } else {
                        activity.titleText?.text = header.title
                        header.titleColor?.let { titleColor ->
                            activity.titleText?.setTextColor(PaymentsUiUtils.parseColor(titleColor))
                        } ?: activity.titleText?.setTextColor(activity.resources.getColor(R.color.sushi_black))
                        val subtitle = header.subtitle
                        // The subtitle is shown only when present. A null subtitle does not hide
                        // it, so an earlier subtitle stays visible.
                        if (subtitle != null) {
                            with(activity) {
                                subtitleText?.visibility = View.VISIBLE
                                subtitleText?.text = subtitle
                            }
                            if (header.subtitleColor != null) {
                                activity.subtitleText?.setTextColor(PaymentsUiUtils.parseColor(header.subtitleColor!!))
                            } else {
                                activity.subtitleText?.setTextColor(activity.resources.getColor(R.color.sushi_blue_500))
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> (target as TokenisationOptInBottomSheetFragment).let { fragment ->
                `object`?.let { state ->
                    when (state) {
                        // Reached for any caseId outside 0 to 28, and a null state is ignored.
                        // Loading disables the first bottom button and shows its loader.
                        OptInState.Loading -> {
                            with(fragment) {
                                bottomButton1.setButtonEnabled(false)
                                bottomButton1.showLoader(true)
                            }
                        }
                        is OptInState.Success -> {
                            // Only a response whose status is exactly "success" counts as an
                            // opt-in. Any other status shows the message, if present, and closes
                            // the sheet without calling the listener.
                            if (state.response.status == "success") {
                                with(fragment) {
                                    (dialog as Dialog?)?.dismiss()
                                    // Cleared alongside the dismiss so that closing after a
                                    // successful opt-in is marked as not needing the dismiss
                                    // notification, and the listener gets the response directly
                                    // instead.
                                    notifyOnDismiss = false
                                    listener?.onOptInSuccess(state.response)
                                }
                            } else {
                                with(fragment) {
                                    state.response.run {
                                        // An empty or null message shows no toast, but the sheet
                                        // is still dismissed.
                                        if (!TextUtils.isEmpty(message)) {
                                            showToast(message!!)
                                        }
                                    }
                                    (dialog as Dialog?)?.dismiss()
                                }
                            }
                        }
                        is OptInState.Failure -> {
                            // A failure toasts its message only when there is one, then always
                            // dismisses the sheet.
                            state.message?.run {
                                fragment.showToast(this)
                            }
                            (fragment.dialog as Dialog?)?.dismiss()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
