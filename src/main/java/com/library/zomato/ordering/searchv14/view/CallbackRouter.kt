/*
 * Runs one screen-specific reaction for each value delivered to this observer, chosen by
 * handlerType in a single when block inside onChanged. Every branch first casts target to the type
 * it expects, so a mismatched pair of target and number fails with a ClassCastException on the
 * first delivery. The data arrives as Any? and each branch casts it too: some branches accept null
 * as a valid "nothing" signal, while others force it non-null with !! and throw. Numbers 0 through
 * 28 each have a branch, and every other number falls to the bank-transfer verification branch.
 */
package com.library.zomato.ordering.searchv14.view

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.android.zcommons.utils.ActionItemResolver
import com.zomato.cartkit.basecart.BaseCartFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.utils.ChatSdkConfigUtils
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.util.RVType
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalSupportPageFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomRefreshData
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.locations.share.ShareResult
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.ui.activity.FeedPeopleActivity
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPeopleFragment
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.clickActions.ClickActionHandler
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletCallback
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

/**
 * Observer shared by many screens; [handlerType] selects which screen handles the
 * observed value, [target] is that screen (or view model).
 */
class CallbackRouter(@JvmField val target: Any, @JvmField val handlerType: Int) :
    LifecycleObserver {
    /**
     * handlerType is fixed at construction, so one router instance runs the same branch for every
     * value it receives.
     */
    override fun onChanged(data: Any?) {
        when (handlerType) {
            0 -> {
                val fragment = target as AutoSuggestionTabsFragment
                // The delivered value is ignored here. The tabs are hidden whenever the view model
                // has no tabs value at the moment of the callback, including when the view model
                // itself is null.
                if (fragment.viewModel?.tabsData?.value == null) {
                    fragment.hideTabs()
                }
            }
            // Only signals the bottom sheet; the delivered value is not passed on.
            1 ->{
                (target as GenericBottomSheetV2).handleBusEvent()
            }
            2 -> {
                val activity = target as BaseGenericFormActivity
                // Hands the delivered action item to the shared resolver along with the activity's
                // current tag; a null item is passed through as it is.
                ActionItemResolver.resolve(
                    activity.currentTag,
                    data as ActionItemData?,
                    activity,
                    null,
                    null,
                    FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                    null,
                    1976,
                )
            }
            3 -> {
                (target as GenericFormBottomSheet).run {
                    // A null value, or one missing either button, hides the whole horizontal row;
                    // the row shows only when both buttons are present.
                    val btnData = data as GenericBottomSheetData.HorizontalBottomButtons?
                    if (btnData?.leftButtonData != null && btnData.rightButtonData != null) {
                        horizontalButtonsLinearLayout.visibility = View.VISIBLE
                        // The row is split between the two buttons: the left takes 1 minus
                        // proportionateWidth and the right takes proportionateWidth, so 0.4 gives
                        // 0.6 and 0.4. When proportionateWidth is null, the left gets 1 and the
                        // right receives the null as it is.
                        if (btnData.leftButtonData != null) {
                            AtomicViewUtils.setProportionateWidth(
                                leftBottomButton,
                                (1 - (btnData.proportionateWidth ?: 0f)))
                        }
                        if (btnData.rightButtonData != null) {
                            AtomicViewUtils.setProportionateWidth(
                                rightBottomButton,
                                btnData.proportionateWidth)
                        }
                        // Layout is reapplied with the current bottom padding only once the
                        // fragment has a view. Before that, only visibility and widths change.
                        view?.let {
                            applyButtonsLayout(it, bottomPadding())
                        }
                    } else {
                        horizontalButtonsLinearLayout.visibility = View.GONE
                    }
                }
            }
            4 -> {
                (target as GenericListingFragment).run {
                    // Opens the listing page from this fragment's activity with the action's URL,
                    // post params, header, post body and isV18 flag, tagged with this fragment's
                    // pageTag. A null action still opens the page, with all those values null.
                    val genericListingFragmentData =
                        data as OpenGenericListingPageAction?

                    GenericListingActivity.open(
                        activity,
                        (genericListingFragmentData)?.apiCallActionData?.url,
                        (genericListingFragmentData)?.apiCallActionData?.postParams,
                        (genericListingFragmentData)?.headerData,
                        (genericListingFragmentData)?.apiCallActionData?.postBody,
                        null,
                        pageTag,
                        (genericListingFragmentData)?.isV18
                    )
                }
            }
            // The progress data is forced non-null, so a null emission throws here instead of
            // reaching the progress handler.
            5 -> {
                (target as BaseCartFragment).progressHandler.let { progressHandler ->
                    progressHandler.update(
                            (data as DineActionProgressData?)!!
                        )
                }
            }
            // Replaces the title with the delivered string, and a null string clears it. Nothing
            // happens when the title view is absent.
            6 -> {
                (target as AudioInputBottomSheetChatSDKFragment).
                titleView?.text = data as String?
            }
            // MQTT connection events update the chat view model. Only the four event types below
            // are handled, and any other bus payload is ignored.
            7 -> {
                val busEvent = data as BusEvent
                (target as CallbackActivityVM).let {
                    when (busEvent.data) {
                        is ZMqttEvent.Status -> {
                            val zmqtt = busEvent.data as ZMqttEvent.Status
                            // A status event changes the shared connected flag only while online;
                            // an offline status leaves the flag as it was.
                            if (zmqtt.isOnline) {
                                ChatCoreUtils.setConnected(zmqtt.connected)
                            }
                        }
                        is ZMqttEvent.Disconnected -> {
                            // Consecutive disconnects are counted, and the error appears once the
                            // count is strictly above the configured maximum. With a maximum of 3,
                            // the fourth disconnect without an intervening Connected event shows
                            // it, and each further disconnect shows it again.
                            it.retryCount++
                            if (it.retryCount > ChatSdkConfigUtils.maxRetries) {
                                it.showError()
                            }
                        }
                        is ZMqttEvent.Connected -> {
                            // A successful connection resets the counter, so the next run of
                            // disconnects starts from zero.
                            it.retryCount = 0
                            ChatCoreUtils.setConnected(true)
                        }
                        is ZMqttEvent.Timeout -> {
                            // A timeout marks the view model inactive. It then shows the error
                            // when there is no network and tries to reconnect otherwise.
                            it.isActive = false
                            if (it.hasNetwork().not()) {
                                it.showError()
                            } else {
                                it.reconnect()
                            }
                        }
                        else -> {}
                    }
                }
            }
            8 -> {
                (target as CrystalBottomSheetFragmentV2).let {
                    // The delayed transition starts only when the view model reports the sheet as
                    // collapsed while its tracked state is expanded, so the next layout change in
                    // the container animates. In every other case the change applies instantly.
                    if (it.viewModel?.isBottomSheetCollapsed == true &&
                        it.viewModel?.currentBottomsheetState == BottomSheetBehavior.STATE_EXPANDED) {
                        TransitionManager.beginDelayedTransition(it.container, AutoTransition())
                    }
                }
            }
            9 -> {
                val busEvent = data as BusEvent
                // Records whether alternate actions were run; below, this decides whether the
                // loader is touched at all.
                var isTypeset = false
                (target as CrystalSupportPageFragment).let { fragment ->

                    val refreshCrystalPageData = busEvent.data as? RefreshCrystalPageData

                    // Each alternate action goes to the action handler in list order. An empty
                    // list still counts as handled, so the loader call is skipped.
                    refreshCrystalPageData?.alternateActions?.let { actions ->
                        actions.forEach { itData ->
                            fragment.actionHandler?.handleActionItemClick(
                                itData,
                                null,
                                RVType.CRYSTAL_SUPPORT_PAGE_RV,
                                null
                            )
                        }
                        isTypeset = true
                    }
                    if (!isTypeset) {
                        // Reached when the payload is not refresh data or carries no alternate
                        // actions. The loader is shown unless the data asks otherwise, defaulting
                        // to true when the flag or the data is missing.
                        fragment.showLoader(refreshCrystalPageData?.shouldShowLoader ?: true)
                    }
                }//handle refresh
            }
            10 -> {
                val messageModalBusEvent = data as BusEvent
                (target as HCGamePlayFragment).let {
                    // Payloads that are not a Pair are dropped. Each half is passed as a String,
                    // or as null when it holds another type.
                    val pair = messageModalBusEvent.data as? Pair<*, *>
                    if (pair != null) {
                        it.updateGameState(pair.first as? String, pair.second as? String)
                    }
                }
            }
            11 -> {
                val messageModalBusEvent = data as BusEvent
                (target as HCRoomFragment).let { hcRoomFragment: HCRoomFragment ->
                    val pair = messageModalBusEvent.data as? HCRoomRefreshData
                    // When shouldFinish is true, the hosting activity closes and the unsubscribe
                    // check is skipped. shouldUnsubscribeMqtt takes effect only when finishing is
                    // not requested.
                    if (pair != null) {
                        if (pair.shouldFinish == true) {
                            hcRoomFragment.activity?.let { ListUtils2.closeActivity(it) }
                        } else if (pair.shouldUnsubscribeMqtt == true) {
                            hcRoomFragment.mqttClient?.unsubscribe(hcRoomFragment)
                        }
                    }
                }
            }
            12 -> {
                (target as SaveSharedAddressActivity).let {
                // A message result shows a long toast and the done result finishes the activity.
                // Null or any other result is ignored.
                when(val result = data as ShareResult?){
                    is ShareResult.Message ->{
                        Toast.makeText(it, result.text, Toast.LENGTH_LONG).show()
                    }
                    ShareResult.Done -> {
                        it.finish()
                    }
                    else -> {}
                }
                }
            }
            // The overlay is refreshed from the view model's current value, not from the delivered
            // data.
            13 -> {
                (target as MediaPreviewActivity).
                run {binding.overlay.setItem(viewModel.data.value)}
            }
            14 -> {
                (target as WriteReviewFragment).binding?.photoRow?.run {
                    // The second element of the pair is the index of the photo to remove; any
                    // Number type is accepted and truncated to Int.
                    val index = ((data as Pair<*, *>).second as Number).toInt()
                    // Out-of-range indexes are ignored, so with three photos an index of 3 or -1
                    // removes nothing. The item leaves the list before the adapter is notified,
                    // which keeps the adapter's count equal to the list size.
                    if (index >= 0 && index < photos.items.size) {
                        photos.items.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                }
            }
            // The possibly null boolean is passed straight to the loader as its visibility.
            15-> { //handle [ loading ]
                (target as ChooseRestaurantActivity).let { activity ->
                    activity.binding.loader.setLoaderVisible(data as Boolean?)
                }
            }
            16 -> {
                (target as BaseApiFragment).let {
                    // The resource is forced non-null before it reaches the fragment, so a null
                    // emission throws.
                    it.handleResource((data as Resource<*>?)!!)
                }
            }
            17 -> {
                (target as BaseFeedPostFragment).let { fragment ->
                    val typeData = (data as FeedPeopleFragment.TypeData?)!!
                    // The people screen starts only while the fragment is attached to an activity;
                    // otherwise the type data is dropped. A null value has already thrown on the
                    // cast above.
                    if (fragment.activity != null && fragment.isAdded) {
                        fragment.startActivity(
                            FeedPeopleActivity.createIntent(
                                fragment.requireActivity(),
                                typeData
                            )
                        )
                    }
                }
            }
            18 -> {
                (target as FeedPostFragment).let { fragment ->
                    val listener = fragment.context as? FeedPostFragment.FeedPostListener
                    // The post-changed callback fires only when the fragment's context implements
                    // the listener. The delivered value is only checked to be non-null, and
                    // whether it is true or false does not change the outcome.
                    if (listener != null) {
                        (data as Boolean?)!!
                        listener.onPostChanged()
                    }
                }
            }
            19 -> {
                val messageModalBusEvent = data as BusEvent
                (target as BaseFeedViewModel).let {
                    val item = messageModalBusEvent.data as? DeleteCommentPayload
                    if (item != null) {
                        // Only the status "success" posts the payload for deletion. Any other
                        // status, including null, posts the generic error text to the toast live
                        // data.
                        if (item.status == "success") {
                            it.deleteCommentLiveData.postValue(item)
                        } else {
                            it.toastLiveData.postValue(ResourceUtils.getString(R.string.something_went_wrong_generic))
                        }
                    }
                }
            }
            20 -> {
                (target as AudioFab).
                    run {
                        // A null label throws here. A non-null label is written only when the
                        // inner text view exists.
                        val label = (data as String?)!!
                        views?.text?.text = label
                    }
            }
            21 -> {
                (target as GiftCardClaimFragment).let { fragment: GiftCardClaimFragment ->
                    fragment.overlay?.setItem(data as NitroOverlayData?)
                    // The overlay is made visible even when the delivered item is null.
                    fragment.overlay?.visibility = View.VISIBLE
                }
            }
            22 -> {
                (target as ZomatoMoneyIntroPageFragment).let { fragment ->
                    val buttonData = data as ButtonData?
                    if (buttonData != null) {
                        // Non-null button data shows the divider with the dimen_12 top margin and
                        // binds the button. Null only hides the divider and leaves the button as
                        // it was.
                        fragment.divider?.visibility = View.VISIBLE
                        fragment.divider?.let { view ->
                            AtomicViewUtils.setTopMargin(
                                ResourceUtils.getDimen(R.dimen.dimen_12),
                                0,
                                view
                            )
                        }
                        fragment.button?.setButtonData(buttonData, R.dimen.dimen_0)
                    } else {
                        fragment.divider?.visibility = View.GONE
                    }
                }
            }
            23 -> {
                (target as ZWalletDashboardFragment).let { fragment ->
                    if (fragment.isAdded) {
                        fragment.activity?.let { activity ->
                            if (activity.isFinishing.not() && activity.isDestroyed.not()) {
                                activity.finish()
                            }
                        }
                    }
                }
            }
            24 -> {
                (target as ADCBTouchPointsActivity).let {
                    // The result string is forced non-null, so a null emission throws before
                    // reaching the activity.
                    it.onResult((data as String?)!!)
                }
            }
            25 -> {
                (target as PaymentOptionsActivity).
                let { activity ->
                    (data as String?)?.let { message ->
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            26 -> {
                (target as MultipleEligibleFragment).run {
                        // True shows the loader, false puts the no-content view into its error
                        // state, and null throws.
                        if ((data as Boolean?)!!) {
                            noContentView.showLoader()
                        } else {
                            noContentView.setErrorState(noContentView.context)
                        }
                    }
            }
            27 -> {
                (target as NoneEligibleFragment).also { fragment ->
                    val response = data as GSONGenericAddWalletResponse?
                    when (response?.status) {
                        "success" -> {
                            fragment.context?.let {
                                // Success runs the response's action item, which is forced
                                // non-null, so a success response without one throws. Nothing runs
                                // when the fragment has no context. A pending status does nothing.
                                ClickActionHandler.handleAction(
                                    it,
                                    response.actionItemData!!,
                                    null,
                                    null,
                                    28
                                )
                            }
                        }
                        "pending" -> {
                        }
                        "failed" -> {
                            // Failure shows the response message, or the default account text when
                            // it is null. The toast appears only while the fragment is added and
                            // its activity exists and is neither finishing nor destroyed.
                            if ((fragment.activity) != null && fragment.isAdded && fragment.activity!!.isFinishing.not() && fragment.activity!!.isDestroyed.not()
                            ) {
                                Toast.makeText(
                                    fragment.context,
                                    response.message
                                        ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        else -> {
                            // Any other status, including a null response, shows the generic error
                            // under the same attachment checks.
                            if ((fragment.activity) != null && fragment.isAdded && fragment.activity!!.isFinishing.not() && fragment.activity!!.isDestroyed.not()
                            ) {
                                Toast.makeText(
                                    fragment.context,
                                    ResourceUtils.getString(R.string.error_generic),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            28 -> {
                (target as TopUpWalletActivity).let { activity ->
                    data?.let {
                        // Only a true value triggers the fetch; false and null do nothing. The
                        // request for the default payment method uses the fixed group id shown.
                        if (it as Boolean == true) {
                            var defaultPaymentMethodRequest:DefaultPaymentMethodRequest = DefaultPaymentMethodRequest(paymentOptionGroupId = "1")
                            activity.paymentsFunctions!!.fetchDefaultMethod(
                                    TopUpWalletCallback(activity),
                                defaultPaymentMethodRequest
                                )
                                // The loading flag is cleared right after the fetch starts, not
                                // when the callback reports back.
                                activity.viewModel!!.isLoading.value = false

                        }
                    }
                }
            }
            else -> {
                (target as BankTransferVerificationActivity).apply {
                    (data as Int?)?.let {
                        // Every handler number outside 0 to 28 lands here. Verification is
                        // completed only for the values 0 and 1, while null and any other number
                        // are ignored.
                        when(it){
                            1,0 ->{
                                onVerificationDone()
                            }
                        }
                    }
                }
            }
        }
    }
}
