/*
 * Routes every value this lifecycle observer receives to one of twenty-five handlers, chosen by
 * the integer kind fixed at construction. Each handler casts target to one concrete owner, such as
 * a view model, activity, fragment, view holder or adapter, and casts the received value to the
 * type that branch expects. It then updates that owner: reacting to MQTT connection events,
 * refreshing lists, restyling views, or finishing screens with a result. Kinds 0 to 23 each have
 * their own branch, and any other kind falls to the last branch. The creator must pair each kind
 * with the matching owner type, because the plain casts throw ClassCastException on a mismatch.
 */
package com.zomato.chatsdk.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.SpannableString
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.application.zomato.R
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatConnectionUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfigUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.rv.LocationIndicatorVH
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.models.DeleteCommentPayload
import com.zomato.reviewsFeed.feed.models.FeedEventPayload
import com.zomato.reviewsFeed.feed.models.RemoveLastCommentPayload
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.utils.AnimationUtility
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment

import kotlin.Pair

import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsAdapter
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.SignUpState
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.promoforward.recyclerview.multieligible.MultipleEligibleAdapter
import payments.zomato.paymentkit.promoforward.recyclerview.noneeligible.NoneEligibleAdapter
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.ui.utils.PaymentColorUtils
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag

/**
 * Shared observer whose behaviour is selected by [kind]; [target] is the owner the observed value is applied to.
 */
class TaggedObserver(
    val target: Any?,
    val kind: Int,
) : LifecycleObserver {
    /**
     * Runs once per delivered value. A plain `as` cast to a non-null type throws on null, so
     * branches that cast to a non-null type need a non-null value, and branches that cast to a
     * nullable type can take null. For example, kind 9 with a null value throws, while kind 5 with
     * a null value hides the indicator.
     */
    override fun onChanged(values: Any?) {
        when (kind) {
            0 -> {
                // A null value fails here. The payload is then safe-cast, so bus events that carry
                // no ZMqttEvent are ignored.
                val bevent = values as BusEvent
                val viewModel = target as ChatSDKMainActivityVM
                val payloadVal = bevent.payload as? ZMqttEvent
                if (payloadVal != null) {
                    when (payloadVal) {
                        is ZMqttEvent.Connected -> {
                            // Resets the failure count so the retry limit below counts only
                            // consecutive failures after the last successful connect.
                            viewModel.mqttFailureCount = 0
                            ChatConnectionUtils.setMqttConnected(true)
                        }
                        is ZMqttEvent.ConnectionFailed -> {
                            // The count is incremented before the comparison. With
                            // maxMqttRetryCount at 3, failures one to three only count, and the
                            // fourth (4 > 3) calls handleMqttFailure. Each further failure calls
                            // it again until a Connected event resets the count.
                            if (++viewModel.mqttFailureCount > ChatSdkConfigUtils.maxMqttRetryCount) {
                                viewModel.handleMqttFailure()
                            }
                        }
                        is ZMqttEvent.ConnectionStatus -> {
                            // The global connected flag changes only when the event asks for it;
                            // otherwise the status is ignored.
                            if (payloadVal.shouldUpdate) {
                                ChatConnectionUtils.setMqttConnected(payloadVal.isConnected)
                            }
                        }
                        is ZMqttEvent.ConnectionLost -> {
                            // Inside apply, the names below resolve on the chat view model.
                            viewModel.apply {
                                isMqttConnected = false
                                // A chat that is not active skips reconnection and goes straight
                                // to failure handling.
                                if (isChatActive()) {
                                    // The reconnecting banner is posted only when reconnect is
                                    // enabled and hasShownReconnectingState is false; this branch
                                    // does not set that flag. postValue lets this run off the main
                                    // thread.
                                    if (ChatSdkConfigUtils.mqttReconnectEnabled && !hasShownReconnectingState) {
                                        showReconnectingState.postValue(true)
                                    }
                                    // The result is nullable: true or false from the active
                                    // network, or null when there is no ConnectivityManager, no
                                    // active network, or the lookup threw.
                                    val isNetworkConnected =
                                        try {
                                            val info: NetworkInfo? =
                                                (ChatSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
                                            info?.isConnected
                                        } catch (e: Exception) {
                                            // A failed lookup is logged and yields null, which the
                                            // check below treats the same as a disconnected
                                            // network.
                                            ChatTracker.logException(e, true)
                                            null
                                        }
                                    // Nothing to do while the network is up and reconnection is enabled
                                    if (isNetworkConnected == true && ChatSdkConfigUtils.mqttReconnectEnabled) {
                                        // This return leaves onChanged entirely. Only the case of
                                        // a connected network with reconnect enabled gets here, so
                                        // every other case goes on to reconnectMqtt.
                                        return
                                    }
                                    // Reached when the network is down or unknown, or when
                                    // reconnect is disabled.
                                    reconnectMqtt()
                                } else {
                                    handleMqttFailure()
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                // Nullable cast, so a null event does nothing.
                val bevent = values as BusEvent?
                val safeFrag = target as TriviaLobbyFragment
                if (bevent != null) {
                    val safeData = bevent.payload as? TriviaRefreshPagesModel
                    // sessionId becomes the payload's postBody, or null when the payload is not a
                    // TriviaRefreshPagesModel. It is set before fetchData so the fetch sees it.
                    safeFrag.getLobbyViewModel().sessionId = safeData?.postBody
                    safeFrag.getLobbyViewModel().fetchData()
                }
            }
            2 -> {
                // Shadows the observer's target with the cast bottom sheet for the rest of this
                // branch.
                val target = target as LocationDeliveryInstructionBottomSheet
                // Works only while saving is disabled. Once enabled, nothing in this branch
                // disables it again.
                if (!target.isSaveEnabled) {
                    // Takes the first InstructionsV4Data among the sheet's snippets. When there is
                    // none this is null, and both lists below become empty.
                    val instructionsV2Data =
                        target
                            .bottomSheetData
                            ?.items
                            ?.map { it.snippetData }
                            ?.filterIsInstance<InstructionsV4Data>()
                            ?.firstOrNull()
                    // Audio entries nested in that snippet's items; empty when the snippet or its
                    // items are missing.
                    val audioList =
                        instructionsV2Data?.items?.map { it.data }?.filterIsInstance<LocationAudioData>() ?: emptyList()
                    // Checkbox states from the image-text checkbox items, dropping entries whose
                    // checkBoxData is null.
                    val checkBoxList =
                        instructionsV2Data
                            ?.items
                            ?.map { it.data }
                            ?.filterIsInstance<ImageTextCheckBox3Data>()
                            ?.mapNotNull { it.checkBoxData }
                            ?: emptyList()
                    // Enables save if any audio has a non-empty uploadUrl, or any checkbox has
                    // isChecked exactly true, so a null isChecked counts as unchecked. For
                    // example, two audios without URLs and one checked box enable it.
                    if (audioList.any { !it.uploadUrl.isNullOrEmpty() } || checkBoxList.any { it.isChecked == true }) {
                        target.enableSaveButton()
                    } else {
                        // Otherwise keeps the flag, enabled and clickable states all false and
                        // paints the button grey with rounded corners.
                        target.isSaveEnabled = false
                        target.getSaveButton().isEnabled = false
                        target.getSaveButton().isClickable = false
                        AtomicViewUtils.setRoundedRectBackground(
                            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                            ContextCompat.getColor(target.getSaveButton().context, R.color.sushi_grey_500),
                            target.getSaveButton(),
                        )
                    }
                }
            }
            // The observed value is ignored; any emission reloads the address list.
            3 -> (target as UserAddressesActivity).reloadAddresses()
            4 -> {
                // Null is treated as not selected.
                val isSelected = values as Boolean?
                val vh = target as LocationTagItemVH
                vh.tagButton.setGradientColor(if (isSelected == true) ResourceUtils.getColorFromAttr(R.attr.themeColor500) else ResourceUtils.getColor(R.color.sushi_grey_400))
                val tagBtn = vh.tagButton
                // The colours below follow the button's own isToggled state, not the observed
                // value. The toggled state uses the tag's selected colour config when present.
                if (tagBtn.isToggled) {
                    val tagColorConfig = vh.tagData?.addressTag?.selectedTagColorConfig
                    if (tagColorConfig != null) {
                        // Each colour falls back to its theme default when the let yields null,
                        // for example when vh.context is null.
                        tagBtn.setOutlineBgColor(vh.context?.let { AtomicViewUtils.getColorFromData(it, tagColorConfig.bgColorData) } ?: ResourceUtils.getColorFromAttr(R.attr.themeColor050))
                        tagBtn.setOutlineTextColor(vh.context?.let { AtomicViewUtils.getColorFromData(it, tagColorConfig.textColorData) } ?: ResourceUtils.getColor(R.color.sushi_black))
                        val textViewPrefixIconData = tagBtn.textViewPrefixIconData
                        // The prefix icon takes the config's text colour, or black 500 when the
                        // config has none.
                        textViewPrefixIconData.color = tagColorConfig.textColorData ?: ColorData("500", "black")
                        tagBtn.setGradientColor(vh.context?.let { AtomicViewUtils.getColorFromData(it, tagColorConfig.strokeColorData) } ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500))
                    } else {
                        tagBtn.setOutlineBgColor(ResourceUtils.getColorFromAttr(R.attr.themeColor050))
                        tagBtn.setOutlineTextColor(ResourceUtils.getColor(R.color.sushi_black))
                        val textViewPrefixIconData = tagBtn.textViewPrefixIconData
                        textViewPrefixIconData.color = ColorData("500", "black")
                        tagBtn.setGradientColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
                    }
                } else {
                    // The untoggled state mirrors the toggled one, using the unselected config
                    // with white and grey 400 defaults.
                    val tagColorConfig = vh.tagData?.addressTag?.unSelectedTagColorConfig
                    if (tagColorConfig != null) {
                        tagBtn.setOutlineBgColor(vh.context?.let { AtomicViewUtils.getColorFromData(it, tagColorConfig.bgColorData) } ?: ResourceUtils.getColor(R.color.sushi_white))
                        tagBtn.setOutlineTextColor(vh.context?.let { AtomicViewUtils.getColorFromData(it, tagColorConfig.textColorData) } ?: ResourceUtils.getColor(R.color.sushi_grey_400))
                        val textViewPrefixIconData = tagBtn.textViewPrefixIconData
                        // The icon falls back to grey 400 when the config has no text colour.
                        textViewPrefixIconData.color = tagColorConfig.textColorData ?: ColorData("400", "grey")
                        tagBtn.setGradientColor(vh.context?.let { AtomicViewUtils.getColorFromData(it, tagColorConfig.strokeColorData) } ?: ResourceUtils.getColor(R.color.sushi_grey_400))
                    } else {
                        tagBtn.setOutlineBgColor(ResourceUtils.getColor(R.color.sushi_white))
                        tagBtn.setOutlineTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                        val textViewPrefixIconData = tagBtn.textViewPrefixIconData
                        textViewPrefixIconData.color = ColorData("400", "grey")
                        tagBtn.setGradientColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                    }
                }
            }
            5 -> {
                val isSelected = values as Boolean?
                val vh = target as LocationIndicatorVH
                // True shows the indicator and animates it in. False or null hides it at once with
                // GONE, without animating out.
                if (isSelected == true) {
                    vh.indicatorView.visibility = View.VISIBLE
                    AnimationUtility.animateIn(vh.indicatorView)
                } else {
                    vh.indicatorView.visibility = View.GONE
                }
            }
            6 -> {
                // The received string, or null, becomes the save button's text. Nothing happens
                // when binding is null.
                val url = values as String?
                val target = target as SaveSharedAddressActivity
                val binding = target.binding
                binding?.saveButton?.text = url
            }
            7 -> {
                val activity = target as MediaPreviewActivity
                // Ignores the observed value and scrolls to the view model's current position,
                // which must be non-null here.
                activity.binding.viewPager.scrollToPosition(activity.viewModel.currentPosition.value!!)
            }
            8 -> {
                // Needs a non-null ActionItemData and hands it to the fragment's action handler.
                val actionItemData = values as ActionItemData
                val target = (target as WriteReviewFragment)
                target.handleActionItem(actionItemData)
            }
            9 -> {
                // Non-null cast, so a null value throws instead of hiding the progress container.
                val b: Boolean = values as Boolean
                (target as ChooseRestaurantActivity).binding.progressContainer.visibility = if (b) View.VISIBLE else View.GONE
            }
            10 -> {
                // Index of the feed item to remove, filled in by one of the two lookups below.
                var commentIndex: Int
                (target as BaseFeedFragment).apply {
                    // The payload must be non-null; its type selects how the index is found.
                    val payload = values!!
                    // Stays -1 when neither lookup below sets it.
                    commentIndex = -1
                    if (payload is RemoveLastCommentPayload) {
                        // Removing the last comment targets the last adapter position; for
                        // example, 5 items give index 4.
                        commentIndex = getFeedAdapter().getItemCount() - 1
                    } else {
                        // Scans for the first FeedSnippetType11Data whose commentId matches a
                        // DeleteCommentPayload. For example, in [post, comment A, comment B],
                        // deleting B gives index 2. return@loop leaves the run block, so the scan
                        // stops at the first match.
                        run loop@{
                            getFeedAdapter().dataList.forEachIndexed { index, universalRvData ->
                                (getFeedViewModel() as BaseFeedViewModel).apply {
                                    if (payload is DeleteCommentPayload) {
                                        if (universalRvData is FeedSnippetType11Data &&
                                            universalRvData.commentId == payload.commentId
                                        ) {
                                            commentIndex = index
                                            return@loop
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached for every payload. commentIndex is still -1 when nothing matched or
                    // the payload is neither type, and that value is passed on as is.
                    getFeedAdapter().removeItem(commentIndex)
                }
            }
            11 -> {
                // The new item to insert; it must be non-null.
                val data = values as UniversalRvData
                val target = target as BaseFeedPostFragment
                // This position is taken before the overlay removal below. The scroll is skipped
                // when the layout manager is not a GridLayoutManager, or when the last visible position is not below
                // this position.
                val commentViewPosition = target.getFeedAdapter().getItemCount() - 1
                val layoutManager = target.getRecyclerView().layoutManager as? GridLayoutManager
                // For example, with 10 items the position is 9. If the last visible position is 6,
                // the list scrolls to 9; if it is already 9, no scroll happens.
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() < commentViewPosition) {
                    AtomicViewUtils.smoothScrollToPosition(commentViewPosition, target.getRecyclerView())
                }
                // A trailing UniversalOverlayData is removed first, so the search below starts at
                // the real last item.
                if (target.getFeedAdapter().getItem(target.getFeedAdapter().getItemCount() - 1) is UniversalOverlayData) {
                    target.getFeedAdapter().removeItem(target.getFeedAdapter().getItemCount() - 1)
                }
                // Insert right after the last comment snippet, or at the end when none is found
                var feedSnipPosition = target.getFeedAdapter().dataList.lastIndex
                while (true) {
                    // Walks backwards from the end. A null item ends the search and falls back to
                    // the end of the list.
                    if (target.getFeedAdapter().getItem(feedSnipPosition) == null) {
                        feedSnipPosition = target.getFeedAdapter().dataList.lastIndex
                        break
                    }
                    // Stops at the last comment snippet, which counts only when it is a
                    // FeedSnippetType11Data.
                    if (target.getFeedAdapter().getItem(feedSnipPosition) is FeedSnippetType11Data) {
                        break
                    }
                    feedSnipPosition--
                }
                // Inserts one slot after the found position. For example, in [post, c1, c2,
                // footer] the walk stops at c2 (index 2), and the new item goes to 3, ahead of the
                // footer; with the fallback it is appended.
                target.getFeedAdapter().addItem(feedSnipPosition + 1, data)
            }
            12 -> {
                // Needs a non-null BusEvent. Only FeedEventPayload payloads are forwarded, and
                // postValue allows posting from any thread.
                val bevent = values as BusEvent
                val target = target as BaseFeedViewModel
                val payloadVal = bevent.payload as? FeedEventPayload
                if (payloadVal != null) {
                    target.feedEventLiveData.postValue(payloadVal)
                }
            }
            13 -> {
                // Unchecked cast: element types are not checked here, only when the adapter reads
                // the items.
                @Suppress("UNCHECKED_CAST")
                val list = values as ArrayList<UniversalRvData>?
                val fragment = target as GiftCardCustomisationFragment
                // A null list is ignored, and so is a missing adapter.
                if (list != null) {
                    fragment.adapter?.setData(list)
                }
            }
            14 -> {
                (target as GiftCardLandingPageActivity).finish()
            }
            // The observed value is ignored; any emission closes the landing page.
            15 -> {
                // The pair carries the Intent to launch first and the request code second. The
                // code is read as a Number, so an Int or a Long such as 5L both give 5.
                val pair = values as Pair<*, *>?
                val frag = target as GiftCartFragment
                if (pair != null) {
                    // Launches only while the fragment is added and its activity exists and is
                    // neither finishing nor destroyed; otherwise the request is dropped.
                    if (frag.isAdded) {
                        frag
                    } else {
                        null
                    }?.let { fragment ->
                        fragment.activity.takeIf { it != null && !it.isFinishing && !it.isDestroyed }
                            ?.let {
                                fragment.startActivityForResult(pair.first as Intent, (pair.second as Number).toInt())
                            }
                    }
                }
            }
            16 -> {
                // A null value still produces an entry, because toString on a null Float gives
                // "null"; 2.5f gives "2.5".
                val eligibilityValue = values as Float?
                (target as ADCBTouchPointsActivity).apply {
                    val extraStringParams: HashMap<String, String> =
                        hashMapOf("touchpoint" to eligibilityValue.toString())
                    val returnData = Intent().apply {
                        // HashMap is Serializable, so the map travels in the result Intent as a
                        // Serializable extra.
                        putExtra("extra_eligibility_info", extraStringParams)
                    }
                    // The result is set before finish so the calling screen receives it.
                    setResult(Activity.RESULT_OK, returnData)
                    finish()
                }
            }
            17 -> {
                // The List<Nothing> cast lets the list go to submitList whatever its element type
                // is; a null list is skipped.
                val list = values as List<Nothing>?
                (target as BankOptionsAdapter).apply {
                    list?.let {
                        submitList(it)
                    }
                }
            }
            18 -> {
                val safeCreditLineWalletActivity =
                    (target as CreditLineWalletSignUpActivity)
                // Each state drives the sign-up button. Loading swaps the text for a loader,
                // Success and Error swap it back, and a null or any other state does nothing.
                val event = values as SignUpState?
                when (event) {
                    is SignUpState.Success -> {
                        safeCreditLineWalletActivity.apply {
                            signUpButton.showLoader(false)
                            signUpButton.showButtonText(true)
                            // On success a toast appears only for a non-blank message, then the
                            // linked wallet is returned under "linked_wallet" and the screen
                            // finishes.
                            if (!event.message.isNullOrBlank()) {
                                Toast.makeText(
                                    this,
                                    event.message,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                            val data = Intent()
                            data.putExtra("linked_wallet", event.linkedWallet)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    }
                    is SignUpState.Error -> {
                        safeCreditLineWalletActivity.signUpButton.apply {
                            showLoader(false)
                            showButtonText(true)
                        }
                        // On error the message is shown without a blank check, and the screen
                        // stays open.
                        Toast.makeText(
                            safeCreditLineWalletActivity,
                            event.message,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    // Loading is matched by equality, not with is, since it is compared as a
                    // single value.
                    SignUpState.Loading -> {
                        safeCreditLineWalletActivity.signUpButton.apply {
                            showButtonText(false)
                            showLoader(true)
                        }
                    }
                    else -> {
                    }
                }
            }
            19 -> {
                // A null banner hides the whole container; a non-null one shows it and styles its
                // parts.
                val warningBannerV2 = values as WarningBanner?
                val target = target as PaymentOptionsActivity
                target.run {
                    if (warningBannerV2 != null) {
                        target.warningBannerContainer?.visibility = View.VISIBLE
                        // The background is replaced only when a colour is given; otherwise the
                        // previous background stays.
                        warningBannerV2.backgroundColor?.let {
                            target.warningBannerContainer?.run {
                                AtomicViewUtils.setRoundedRectBackground(
                                    target.resources.getDimension(R.dimen.sushi_corner_radius),
                                    PaymentColorUtils.parseColor(it),
                                    this,
                                )
                            }
                        }
                        val body = warningBannerV2.body
                        // The body is shown in its own colour, or yellow 800 when none is given;
                        // without a body the text view is hidden.
                        if (body != null) {
                            target.warningBannerText?.visibility = View.VISIBLE
                            target.warningBannerText?.text = body
                            warningBannerV2.textColor?.let {
                                target.warningBannerText?.setTextColor(PaymentColorUtils.parseColor(it))
                            } ?: target.warningBannerText?.setTextColor(resources.getColor(R.color.sushi_yellow_800))
                        } else {
                            target.warningBannerText?.visibility = View.GONE
                        }
                        val iconCode = warningBannerV2.iconCode
                        // The icon glyph comes from iconCode through the icon font, with the same
                        // colour fallback; without a code the icon is hidden.
                        if (iconCode != null) {
                            target.warningBannerIcon?.visibility = View.VISIBLE
                            warningBannerV2.iconColor?.let {
                                target.warningBannerIcon?.setTextColor(PaymentColorUtils.parseColor(it))
                            } ?: target.warningBannerIcon?.setTextColor(resources.getColor(R.color.sushi_yellow_800))
                            target.warningBannerIcon?.text = AtomicViewUtils.getIconFontText(iconCode)
                        } else {
                            target.warningBannerIcon?.visibility = View.GONE
                        }
                    } else {
                        target.warningBannerContainer?.visibility = View.GONE
                    }
                }
            }
            // The list, including null, is passed straight to submitList.
            20 -> {
                (target as MultipleEligibleAdapter).submitList(values as List<Nothing>?)
            }
            // Same as the multi-eligible branch, for the none-eligible adapter.
            21 -> {
                (target as NoneEligibleAdapter).submitList(values as List<Nothing>?)
            }
            22 -> {
                // Needs a non-null ResultData. Its paymentMethod is used as the extra's key and
                // paymentMethodData as its value.
                val resultData = values as PaymentOptionsUtils.ResultData
                (target as NoneEligibleFragment).apply {
                    val returnIntent =
                        Intent().apply {
                            putExtra(resultData.paymentMethod, resultData.paymentMethodData)
                        }
                    // Returns the result and closes the host activity; nothing happens when the
                    // fragment has no activity.
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                    activity?.finish()
                }
            }
            23 -> {
                val target = target as TopUpWalletActivity
                // Only true opens payment methods; false and null are ignored.
                if (values as Boolean? == true) {
                    val intent =
                        target.paymentsFunctions.getPaymentMethodIntent(
                            target,
                            PaymentMethodRequest(
                                selectedPgType = "1",
                            ),
                        )
                    // Launched with request code 1. The flag is then reset to false, so the next
                    // value this observer sees is false and the picker does not open twice.
                    target.startActivityForResult(intent, 1)
                    target.viewModel.shouldOpenPaymentMethods.setValue(false)
                }
            }
            else -> {
                (target as BankTransferVerificationFrag).apply {
                    // A null value clears the text. The spannable buffer type keeps the string's
                    // spans.
                    expiryTV.setText((values as SpannableString?) ?: "", TextView.BufferType.SPANNABLE)
                    // max is set before progress because ProgressBar clamps progress to the
                    // current max, so reversing the order could cut off the new value.
                    fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).max =
                        viewModel.timerState.getMaxProgress()
                    fragmentView.findViewById<ProgressBar>(R.id.renamedverification_count_down_progress).progress =
                        viewModel.timerState.getCurrentProgress()
                }
            }
        }
    }
}
