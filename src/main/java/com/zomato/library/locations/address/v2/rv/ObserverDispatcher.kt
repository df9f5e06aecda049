/*
 * Routes every value a LiveData-style source emits to the UI object it was built for, using the
 * index given at construction: address tag rows, review photo pickers, feed updates, an audio
 * button, gift card claim and customisation screens, wallet bottom sheets and payment-kit screens
 * and adapters. The target is held as Any and cast to the type that index expects, so pairing an
 * index with the wrong target throws ClassCastException on the first emission. Index 17 hands
 * payment option actions to handlePaymentOptionAction, which picks the next payment screen or
 * finishes with a result. Any index without its own branch, including negatives, treats the target
 * as the UPI verification activity. Most branches only read and write fields of the target, so
 * they must run after its views exist.
 */
package com.zomato.library.locations.address.v2.rv

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.ListAdapter
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.IndexedRunnable
import com.library.zomato.ordering.menucart.viewmodels.IndexedRefreshListener
import com.library.zomato.ordering.offerwall.view.IndexedEditorActionListener
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllClickListener as IndexedClickListener
import com.zomato.reviewsFeed.feed.models.BaseFeedInteractionModel
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.molecules.AudioFab
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.IndexedButtonClickListener
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.IndexedViewClickListener
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimClickListener
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardEditorActionListener
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardImeActionListener
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardKeyListener
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardTextWatcher
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.BottomSheetRunnable
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import com.zomato.walletkit.wallet.utils.WalletPaymentUtils
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.banksv2.BankSelection
import payments.zomato.paymentkit.banksv2.BankTypes
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Action
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionEvent
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsAdapter
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.retry.recyclerview.RetryOptionsAdapter
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.activity.WalletActivity
import payments.zomato.paymentkit.tracking.PaymentTracker

// Observer that forwards each change to the screen or view holder it was created for,
// picking the handling by index.
class ObserverDispatcher(val target: Any, val index: Int) : LifecycleObserver {

    /**
     * Runs the action a payment options list item raised, on the PaymentOptionsActivity target: it
     * either starts another payment screen with a request code (2, 7, 3 or 8), starts the ledger
     * without a result, or finishes with an Intent carrying the chosen method. A null event does
     * nothing, and actions without a branch are ignored.
     */
    private fun handlePaymentOptionAction(value: Any?) {
        // The nullable cast lets a null emission through to the null check below, but any non-null
        // value that is not an ActionEvent throws here.
        val event = value as ActionEvent?

        val activity = target as PaymentOptionsActivity
        if (event != null) {
            val data = event.data
            // Soft cast, so option is null whenever the event data is not a PaymentOption;
            // branches below use option?. and fall back or skip on that.
            val option = data as? PaymentOption
            // Filled only by the ZBank case under SELECT, from the option type; for any other bank
            // option type it is passed on unchanged.
            var bankSource = ""
            when (event.action) {
                Action.ADD_VPA -> {
                    // The data is force-cast to ZUPICollect, so any other type throws here; the
                    // section title comes from option and falls back to an empty title when the
                    // data is not a PaymentOption.
                    activity.onUpiCollectSelected(
                        data as ZUPICollect, option?.sectionTitle ?: "")
                }
                Action.LINK_WALLET -> {
                    // Starts as a bare Intent with no target class; only an
                    // ExpandablePaymentOption swaps in the wallet linking screen and fills the
                    // extras, otherwise the bare Intent and empty bundle go out unchanged.
                    var intent = Intent()
                    val extras = Bundle()
                    if (data is ExpandablePaymentOption) {
                        intent = Intent(activity, LinkWalletActivity::class.java)
                        // Inside apply, title, type, paymentCategory and sectionTitle are read
                        // from the expandable option, while activity and event still refer to the
                        // outer values.
                        data.apply {
                            extras.putString("WALLET_NAME", title)
                            extras.putString("wallet_type", type)
                            extras.putString("PAYMENT_CATEGORY", paymentCategory)
                            extras.putSerializable(
                                "payment_method_request",
                                activity.paymentMethodRequest)
                            extras.putSerializable(
                                "payment_method_request",
                                activity.paymentMethodRequest)
                            extras.putString("WALLET_PHONE_NO", event.phoneNumber)
                            extras.putString("section_title", sectionTitle)
                            PaymentTracker.trackEvent(
                                "SDKPaymentOptionsOpenWalletLinking",
                                type)
                        }
                    }

                    // The extras are attached after the branch, so they reach the Intent that was
                    // actually chosen above.
                    intent.putExtras(extras)
                    activity.startActivityForResult(intent, 2)
                }
                // Selecting an item only has an effect when the screen is on the SELECT page; on
                // any other page the tap is ignored.
                Action.SELECT ->
                    when (activity.page) {
                        PaymentOptionsPageType.SELECT -> {
                            option?.apply {
                                // Each known payment object type leads to its own result; an
                                // object matching none of these types is ignored and the screen
                                // stays open.
                                when (optionObject) {
                                    is Subtype -> {
                                        val subtype = optionObject as Subtype
                                        val intent = Intent()
                                        // The chosen subtype goes back under
                                        // "generic_payment_method", and the tracking call comes
                                        // before finishWithResult so it runs while the activity is
                                        // still open.
                                        intent.putExtra("generic_payment_method", subtype)
                                        PaymentTracker.trackEvent(
                                            "SDKPaymentOptionsSelected",
                                            subtype.id.toString(), subtype.type, sectionTitle)
                                        activity.finishWithResult(intent)
                                    }
                                    is ZUPICollect ->
                                        activity.onUpiCollectSelected(
                                            optionObject as ZUPICollect, sectionTitle)
                                    is ZWallet ->
                                        activity.onWalletSelected(
                                            optionObject as ZWallet, sectionTitle)
                                    is ZCard ->
                                        activity.onCardSelected(
                                            optionObject as ZCard, sectionTitle)
                                    is ZUpi -> {
                                        val upi = optionObject as ZUpi
                                        val intent = Intent()
                                        PaymentTracker.trackEvent(
                                            "SDKPaymentOptionsSelected",
                                            upi.upiId.toString(), "upi", sectionTitle)
                                        intent.putExtra("upi_data", upi)
                                        activity.finishWithResult(intent)
                                    }
                                    is ZBank -> {
                                        // For example, an option type of BANK_TRANSFER passes
                                        // "bank_transfer" as the source; only BANK and
                                        // BANK_TRANSFER set a value.
                                        when (optionType) {
                                            PaymentOptionType.BANK -> bankSource = "saved_bank"
                                            PaymentOptionType.BANK_TRANSFER -> bankSource = "bank_transfer"
                                            else -> {
                                            }
                                        }
                                        activity.onBankSelected(
                                            optionObject as ZBank,
                                            bankSource,
                                            sectionTitle)
                                    }
                                    is ZPayOnDelivery -> {
                                        val payOnDelivery = optionObject as ZPayOnDelivery
                                        val intent = Intent()
                                        intent.putExtra("saved_pay_on_delivery", payOnDelivery)
                                        PaymentTracker.trackEvent(
                                            "SDKPaymentOptionsSelected",
                                            payOnDelivery.id.toString(), "pay_on_delivery", sectionTitle)
                                        activity.finishWithResult(intent)
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                // Card addition needs a non-null option, and its optionObject is force-cast to
                // Subtype, so any other object throws.
                Action.ADD_CARD -> {
                    if (option != null) {
                        val subtype = option.optionObject as Subtype

                        Intent(activity, ZomatoAddCardActivity::class.java).apply {
                            putExtra("subtype", subtype)
                            putExtra("section_title", option.sectionTitle)
                            // From the MANAGE page the card screen also gets "accounts_page" as
                            // source and the payment settings flag; other pages send neither.
                            if (activity.page == PaymentOptionsPageType.MANAGE) {
                                putExtra("source", "accounts_page")
                                putExtra("payment_settings_page", "1")
                            }
                            PaymentTracker.trackEvent(
                                "SDKPaymentOptionsOpenCardAddition",
                                source = PaymentOptionsActivity.getPageTypeName(activity.page))
                            activity.startActivityForResult(this, 7)
                        }
                    }
                }
                // The bank list opens only when the option and its optionObject are non-null,
                // since startActivityForResult sits inside the run block.
                Action.SHOW_BANKS -> {
                    Intent(activity, BankOptionsActivity::class.java).apply {
                        option?.optionObject?.run {
                            val subtype = this as? Subtype
                            // Only "netbanking" and "bank_transfer" map directly; any other type,
                            // or a non-Subtype object, is tracked as invalid and then opens as
                            // NETBANKING. For example, a subtype of type "upi" logs
                            // SDKInvalidBankType and shows the net banking list.
                            val bankType = when (subtype?.type) {
                                "netbanking" ->
                                    BankTypes.NETBANKING
                                "bank_transfer" ->
                                    BankTypes.BANK_TRANSFER
                                else -> {
                                    PaymentTracker.trackEvent(
                                        "SDKInvalidBankType",
                                        subtype?.type)
                                    BankTypes.NETBANKING
                                }
                            }
                            PaymentTracker.trackEvent(
                                "SDKPaymentOptionsOpenBankSelection",
                                subtype?.type)
                            putExtra("bank_type", bankType)
                            // Inside run, this is the option object, so the Intent has to be named
                            // as this@apply.
                            activity.startActivityForResult(this@apply, 3)
                        }
                    }
                }
                Action.SHOW_CREDITS_LEDGER -> {
                    Intent(activity, WalletActivity::class.java).apply {
                        // The ledger gets the city id from the activity's payment request and is
                        // started without a result, so nothing comes back to this screen.
                        putExtra("city_id", activity.paymentMethodRequest.cityId)
                        PaymentTracker.trackEvent("SDKPaymentOptionsOpenTransactionLedger")
                        activity.startActivity(this)
                    }
                }
                Action.CREDIT_LINE_CREATE_WALLET -> {
                    val intent = Intent(
                        activity, CreditLineWalletSignUpActivity::class.java)
                    PaymentTracker.trackEvent("SDKPaymentOptionsCreditLineLinking")
                    activity.startActivityForResult(intent, 8)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reacts to one emission by casting value to the type the branch for index expects; each
     * branch holds its own rules for null. The suppression covers the unchecked generic casts on
     * lists and adapters below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // A null tag passes the cast; any other non-AddressTag value throws.
                val tag = value as AddressTag?

                val holder = target as AddressTagViewHolder
                // The tick shows only when the row's own tag equals the emitted tag; a row with no
                // current data or no tag always hides it.
                holder.selectedView.visibility =
                    if (holder.currentData?.addressTag?.equals(tag) == true) View.VISIBLE else View.GONE
            }
            1 -> {
                val tag = value as AddressTag?

                val holder = target as AddressTagListViewHolder
                // Any earlier error is cleared on each tag change, before the list is adjusted.
                holder.errorView.visibility = View.GONE

                // Picking a default tag while the other tags are showing collapses the list by
                // removing items from index 0, with dataList.size - 1 passed as the second
                // argument, and records that the others are hidden.
                if (tag?.default == true && holder.otherTagsVisible) {
                    holder.adapter?.let {
                        it.removeItems(
                            0,
                            it.dataList.size - 1
                        )
                    }
                    holder.otherTagsVisible = false
                } else if (tag?.default != true && !holder.otherTagsVisible) {
                    holder.tagField?.let { data ->
                        holder.adapter?.addItems(
                            0,
                            data.list.filter {
                                !it.default
                            }.map {
                                AddressTagWithSelection(
                                    it,
                                    data.selectedAddressTag,
                                    data.tagsEnabled
                                )
                            }.toMutableList()
                        )
                        // The flag flips only when tag field data exists; without it nothing is
                        // added and the next emission tries again.
                        holder.otherTagsVisible = true
                    }
                    // Runs even when no items were added, so the list is brought back to its first
                    // row.
                    holder.tagsList.scrollToPosition(0)
                }
            }
            2 -> {
                // A null value is treated as disabled: the field is turned off and the overlay
                // below is shown.
                val enable = value as Boolean?

                val holder = target as AddressFieldViewHolder
                holder.setFieldEnabled(
                        enable ?: false
                    )
                // The disabled overlay is shown for false or null and hidden only for true,
                // matching the enabled state set just above.
                holder.inputField.disabledView.visibility = if (enable == true) View.GONE else View.VISIBLE
            }
            3 -> {
                // The emitted text is only type-checked; the button text is read back from the
                // view model's buttonText.
                value as String?

                val activity = target as MediaPreviewActivity
                activity.binding.bottomContainer.setButtonPrimaryText(activity.viewModel.buttonText.value)
            }
            4 -> {
                // A null or empty list hides the gallery container, while setData runs for any
                // non-null list, including an empty one.
                val photos = value as ArrayList<Photo>?

                val fragment = target as WriteReviewFragment
                val row = fragment.binding?.galleryPhotoRow
                row?.apply {
                    if (photos != null && !photos.isEmpty()) {
                        setGalleryContainerVisibility(View.VISIBLE)
                    } else {
                        setGalleryContainerVisibility(View.GONE)
                    }
                    photos?.let { setData(ZGalleryPhotoRowData(it)) }
                }
            }
            5 -> {
                // Non-null cast, so a null event throws; only data that is a
                // BaseFeedInteractionModel is forwarded, and other event data is dropped.
                val event = value as BusEvent
                val viewModel = target as BaseFeedViewModel
                (event.data as? BaseFeedInteractionModel)?.let {
                    // postValue rather than setValue, so this also works when the bus emits off
                    // the main thread; LiveData then delivers on the main thread.
                    viewModel._feedUpdateBaseFeedInteractionModel.postValue(it)
                }
            }

            6 -> {
                // The photo picker opens only when the event carries a list; that list is sent as
                // the current selection and the picker returns under request code 6969.
                val data = value as PhotoClickEventData

                val activity = target as FeedbackActivity
                data.list?.let { list ->
                    val extra = data.extraData
                    val intent = Intent(activity, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
                    intent.putExtra("selected_media_photo_list", list)
                    intent.putExtra("SHOW_PREVIEW", true)
                    intent.putExtra("extra", extra)
                    activity.startActivityForResult(intent, 6969)
                }
            }
            7 -> {
                // Only SUCCESS and ERROR are handled; any other status, such as a load still
                // running, leaves the screen as it is.
                val res = value as Resource<*>

                val fragment = target as ObpBaseFragment
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        (res.data as List<*>?)?.let { list ->
                            fragment.handler.value.postDelayed(
                                IndexedRunnable(
                                    24,
                                    fragment,
                                    list
                                ), 700L)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // On error the no-content view appears, with type 1 when a network
                        // connection exists and 0 when it does not, so it can tell offline apart
                        // from a failed load.
                        fragment.noContentView?.visibility = View.VISIBLE
                        fragment.noContentView?.let {
                            fragment.viewModel!!
                            it.setNoContentViewType(
                                if (NetworkUtils.isNetworkConnected()) 1 else 0)
                        }
                        // The retry click is routed back to the fragment through an
                        // IndexedRefreshListener.
                        fragment.noContentView?.setOnRefreshClickListener(
                            IndexedRefreshListener(
                                fragment,
                                20
                            )
                        )
                    }
                    else -> {
                    }
                }
            }
            8 -> {
                // The state is read with !!, so a null state throws a NullPointerException before
                // any view changes.
                val state = value as Int?

                val audioFab = target as AudioFab
                val stateValue = state!!
                // The new state is stored on the button first; the click listener is set again on
                // every emission.
                audioFab.state = stateValue
                audioFab.views?.container?.setOnClickListener(
                    IndexedClickListener(audioFab, 20)
                )
                audioFab.views?.icon?.let { icon ->
                    icon.visibility = View.VISIBLE
                    // State 1 shows the pause glyph; every other state shows the play glyph.
                    icon.text = icon.context.getString(
                        if (stateValue == 1) R.string.icon_font_mer_pause else R.string.icon_font_play)
                    // This size is replaced by the setTextSize call below, which sets the final
                    // size in dp from iconTextSize.
                    icon.textSize =
                        AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, icon.context).toFloat()
                    icon.setTextColor(icon.context.resources.getColor(R.color.sushi_blue_500))
                    // iconTextSize and labelTextSize are in dp.
                    icon.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, audioFab.iconTextSize)
                }
                audioFab.views?.label?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, audioFab.labelTextSize)
                // The label is hidden for states -1 and 99
                if (stateValue == -1 || stateValue == 99) {
                    audioFab.views?.label?.visibility = View.GONE
                } else {
                    audioFab.views?.label?.visibility = View.VISIBLE
                }
                // The container keeps a white capsule background with a blue stroke; the stroke
                // width falls back to 0 when the container has no context.
                audioFab.views?.container?.let { container ->
                    val backgroundColor = container.context.resources.getColor(R.color.sushi_white)
                    val cornerRadius = AtomicViewUtils.getDimenPx(
                        R.dimen.sushi_large_capsule_tag_corner_radius, audioFab.context).toFloat()
                    val strokeColor = container.context.resources.getColor(R.color.sushi_blue_500)
                    val strokeContext = container.context
                    AtomicViewUtils.setBackgroundWithStroke(
                        audioFab,
                        backgroundColor,
                        cornerRadius,
                        strokeColor,
                        if (strokeContext != null) AtomicViewUtils.getDimenPx(R.dimen.dimen_point_five, strokeContext) else 0,
                        null
                    )
                }
            }

            9 -> {
                // The event itself is unused; any emission, even null, restarts the balance
                // screen.
                value as BusEvent?

                val gcActivity = target as GiftCardBalanceActivity
                // Skips the restart when the activity is already finishing or destroyed, so no new
                // screen is started from one that is going away.
                val activity = if (!gcActivity.isFinishing and !gcActivity.isDestroyed) gcActivity else null
                if (activity != null) {
                    // The launching Intent is read before finish so the same screen, with the same
                    // extras, is started again in its place.
                    val intent = activity.intent
                    AtomicViewUtils.findActivity(activity)?.finish()
                    activity.startActivity(intent)
                }
            }

            10 -> {
                val data = value as GiftCardClaimResponseData?

                val fragment = target as GiftCardClaimFragment
                // The progress view is hidden and the model gets the data even when the response
                // is null; the rest of the screen is built only for non-null data.
                fragment.progressView?.visibility = View.GONE
                fragment.initModel?.setData(data)
                if (data != null) {
                    data.headerTitle?.let {
                        fragment.callback?.setHeaderTitle(it)
                    }
                    AtomicViewUtils.loadImage(fragment.imageView, data.imageData, 2.0f)
                    // FIT_XY maps to FIT_XY and CENTER to CENTER_INSIDE; any other scale type, and
                    // a missing one, fall back to CENTER_CROP.
                    if (data.imageData?.scaleType != null) {
                        fragment.imageView?.scaleType =
                            when (data.imageData?.scaleType) {
                                ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
                                ScaleType.CENTER -> ImageView.ScaleType.CENTER_INSIDE
                                else -> ImageView.ScaleType.CENTER_CROP
                            }
                    } else {
                        fragment.imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    fragment.infoSnippet?.setData(data.infoViewData)
                    // This is the fragment's own list, so fields added here stay on the fragment
                    // and later emissions see them.
                    val viewProperties = fragment.codeFields
                    val format = data.textField?.format
                    if (format != null) {
                        val text = data.textField?.text?.text
                        // The code fields are built only while codeLength is still 0, so a later
                        // emission of the same data does not build a second row of fields.
                        if (fragment.codeLength == 0) {
                            val length = format.length
                            // Each 'X' in the format is one digit field. For example, "XXXX-XXXX"
                            // gives a codeLength of 8, and on a 1080 px screen the width becomes
                            // 1080 / 9.6 = 112 px after truncation.
                            for (i in 0 until length) {
                                if (format[i] == 'X') {
                                    fragment.codeLength++
                                }
                            }
                            // Width of each field, divided by 1.2 to leave space between the fields
                            fragment.fieldWidth = (AtomicViewUtils.getScreenWidth() / (fragment.codeLength * 1.2)).toInt()
                            var pos = 0
                            var backCount = 0
                            // backCount counts every format character, separators included, so for
                            // "XX-XX" the four fields get 0, 1, 3 and 4. Each field takes the next
                            // prefilled character from the response text, if there is one.
                            while (pos < format.length) {
                                val c = format[pos++]
                                if (c == 'X') {
                                    val field = fragment.createInputField(
                                        backCount,
                                        fragment.fieldWidth,
                                        text?.get(fragment.prefilledIndex++))
                                    if (field != null) {
                                        viewProperties.add(field)
                                    }
                                    // '-' adds a separator view; any character other than 'X' or
                                    // '-' adds nothing but still advances backCount.
                                    fragment.codeContainer?.addView(field)
                                } else if (c == '-') {
                                    fragment.codeContainer?.addView(fragment.createSeparator())
                                }
                                backCount++
                            }
                            // Each field gets its own watcher, key listener and editor listener,
                            // all sharing the full field list and told their position, so input
                            // can move focus between neighbours.
                            for ((index, field) in viewProperties.withIndex()) {
                                val textWatcher = GiftCardTextWatcher(
                                    fragment,
                                    viewProperties,
                                    fragment.codeLength,
                                    false)
                                val keyListener = GiftCardKeyListener(fragment, viewProperties)
                                val onEditorActionListener = GiftCardEditorActionListener(fragment, viewProperties)
                                textWatcher.position = index
                                keyListener.position = index
                                onEditorActionListener.position = index
                                field.setTextWatcher(textWatcher)
                                field.editText.setOnKeyListener(keyListener)
                                field.editText.setOnEditorActionListener(onEditorActionListener)
                                field.editText.inputType = InputType.TYPE_CLASS_NUMBER
                                // Only the last field offers Done, and only if canSubmit holds
                                // when the fields are built; every other field offers Next.
                                field.editText.imeOptions =
                                    if (index == fragment.codeLength - 1 && fragment.canSubmit()) EditorInfo.IME_ACTION_DONE
                                    else EditorInfo.IME_ACTION_NEXT
                                // A TextView keeps a single editor action listener, so this one
                                // replaces the GiftCardEditorActionListener set a few lines above.
                                field.editText.setOnEditorActionListener(
                                    GiftCardImeActionListener(fragment)
                                )
                            }
                        }
                    }

                    // Pin fields follow the code field rules, but pinLength is counted inside the
                    // same pass, and the fields reuse the width worked out for the code fields.
                    val pinViewProperties = fragment.pinFields
                    data.pinField?.format?.let { pinFormat ->
                        if (fragment.pinLength == 0) {
                            var backCount = 0
                            var pos = 0
                            while (pos < pinFormat.length) {
                                val c = pinFormat[pos++]
                                if (c == 'X') {
                                    fragment.pinLength++
                                    val field = fragment.createInputField(
                                        backCount, fragment.fieldWidth, null)
                                    if (field != null) {
                                        pinViewProperties.add(field)
                                    }
                                    fragment.pinContainer?.addView(field)
                                } else if (c == '-') {
                                    fragment.pinContainer?.addView(fragment.createSeparator())
                                }
                                backCount++
                            }
                            for ((index, field) in pinViewProperties.withIndex()) {
                                val textWatcher =
                                    GiftCardTextWatcher(
                                        fragment, pinViewProperties, fragment.pinLength, true)
                                val keyListener =
                                    GiftCardKeyListener(fragment, pinViewProperties)
                                val onEditorActionListener = GiftCardEditorActionListener(fragment, pinViewProperties)
                                onEditorActionListener.position = index
                                textWatcher.position = index
                                keyListener.position = index
                                field.editText.setOnKeyListener(keyListener)
                                field.setTextWatcher(textWatcher)
                                field.editText.setOnEditorActionListener(onEditorActionListener)
                                field.editText.inputType = InputType.TYPE_CLASS_NUMBER
                                // The pin digits are masked with the password transformation.
                                field.editText.transformationMethod =
                                    PasswordTransformationMethod.getInstance()
                                field.editText.imeOptions =
                                    if (index == fragment.pinLength - 1 && fragment.canSubmit()) EditorInfo.IME_ACTION_DONE
                                    else EditorInfo.IME_ACTION_NEXT
                                // As with the code fields, this replaces the per-position editor
                                // action listener set above.
                                field.editText.setOnEditorActionListener(
                                    IndexedEditorActionListener(
                                        fragment,
                                        4
                                    )
                                )
                            }
                        }

                        // The toggle icon is drawn with theme color 500 and wired to an
                        // IndexedViewClickListener for the fragment.
                        fragment.pinToggleIcon?.run {
                            AtomicViewUtils.setIconData(
                                this,
                                ZIconData.newData(
                                    IconData(
                                        "e843", colorData = ColorData("theme", "500")
                                    )))
                        }

                        fragment.pinToggleIcon?.setOnClickListener(
                            IndexedViewClickListener(
                                fragment,
                                25
                            )
                        )
                    } ?: run {
                        // Without a pin format no pin fields are built, and the toggle icon is
                        // hidden.
                        fragment.pinToggleIcon?.visibility = View.GONE
                    }

                    data.blockerData?.apply {
                        // An ACTION type blocker runs its click action at once through the host
                        // activity; other blocker types are not acted on here.
                        if (type == BlockerType.ACTION) {
                            fragment.activity?.let {
                                WalletPaymentUtils.handleClickAction(it, clickAction)
                            }
                        }
                    }

                    fragment.contentContainer?.visibility = View.VISIBLE
                    // The expanded button data is applied before the listener and the disabled
                    // look below.
                    fragment.claimButton?.setButtonData(data.expandedButton, R.dimen.dimen_0)

                    fragment.titleView?.let {
                        AtomicViewUtils.setTextData(
                            it,
                            ZTextData.newText(
                                33,
                                data.expandedTitle
                            )
                        )
                    }

                    fragment.codeTitleView?.let {
                        AtomicViewUtils.setTextData(
                            it,
                            ZTextData.newText(22, data.textField?.title)
                        )
                    }

                    fragment.pinTitleView?.let {
                        AtomicViewUtils.setTextData(
                            it,
                            ZTextData.newText(22, data.pinField?.title)
                        )
                    }

                    // The claim listener is set before clickability is turned off, because
                    // setOnClickListener makes a view clickable again.
                    fragment.claimButton?.setOnClickListener(
                        GiftCardClaimClickListener(
                            fragment
                        )
                    )

                    fragment.bottomTextView?.let {
                        AtomicViewUtils.setTextData(
                            it,
                            ZTextData.newText(22, data.bottomText),
                            isExplicitlyClickable = data.bottomText?.isClickable ?: false,
                            markdownText = data.bottomText?.markDownVersion
                        )
                    }

                    // The claim button starts grey and not clickable.
                    fragment.claimButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                    fragment.claimButton?.isClickable = false
                    // One impression is tracked per non-null response.
                    AtomicInitHolder.provider?.getTrackingProvider()?.trackImpression(data)

                    // Focus is cleared from every code and pin field, so no field starts focused
                    // on the rebuilt screen.
                    viewProperties.forEach {
                        it.clearFocus()
                    }

                    pinViewProperties.forEach {
                        it.clearFocus()
                    }
                }
            }
            11 -> {
                // The close button gets its listener even when the header is null, and the title
                // is bound with a null text then.
                val data = value as HeaderData?

                val fragment = target as GiftCardCustomisationFragment
                fragment.closeButton?.setOnClickListener(
                    IndexedViewClickListener(
                        fragment,
                        27
                    )
                )
                fragment.titleView?.let {
                    AtomicViewUtils.bindText(
                        it, ZTextData.newText(
                            35, data?.title
                        )
                    )
                }

                // Only the first button of the header list is used, and it is skipped if missing
                // or not ButtonData.
                data?.buttonList?.let { list ->
                    val buttonData = ListUtils.getItemAt(0, list) as ButtonData?

                    buttonData?.let {
                        // A missing font is filled in on the button data itself, so later readers
                        // of that object see the semibold 400 default.
                        buttonData.font = buttonData.font ?: TextSizeData("semibold", "400")
                        fragment.actionButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
                        fragment.actionButton?.setOnClickListener(
                            IndexedButtonClickListener(20, fragment, buttonData)
                        )
                    }
                }
            }
            12 -> {
                val data = value as ArrayList<UniversalRvData?>?
                val fragment = target as GiftCardLandingPageFragment
                // A null list leaves the adapter's current items in place.
                data?.run {
                    fragment.adapter?.setData(data as MutableList<UniversalRvData?>)
                }
            }
            13 -> {
                val data = value as ArrayList<UniversalRvData?>?
                val fragment = target as GiftCardOrderSummaryFragment
                data?.run {
                    fragment.adapter?.setData(data as MutableList<UniversalRvData?>)
                }
            }
            14 -> {
                val data = value as ZMoneyBottomSheetPageData.BottomContainer?
                val fragment = target as ZMoneyBottomSheet
                // With data, the container is shown, padded and its button bound. The method
                // returns once the button exists and the BottomSheetRunnable is posted to it,
                // leaving the container visible.
                if (data != null) {
                    fragment.bottomContainer?.visibility = View.VISIBLE
                    AtomicViewUtils.applySpacing(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        0,
                        fragment.bottomContainer)
                    fragment.actionButton?.let {
                        ZButtonWithLoader.bindData(it, data.buttonData)
                    }

                    if (fragment.actionButton?.post(
                            BottomSheetRunnable(
                                fragment,
                                1
                            )) != null) {
                        return
                    }
                }
                // Reached when the data is null or there is no action button, and the container is
                // hidden.
                fragment.bottomContainer?.visibility = View.GONE
            }
            15 -> {
                val selection = value as BankSelection

                val activity = target as BankOptionsActivity
                val intent = Intent()
                // The bank goes back under the key the selection names itself, tracked with that
                // key, then the screen finishes with RESULT_OK.
                intent.putExtra(selection.resultKey, selection.bank)
                PaymentTracker.trackEvent(
                    "SDKBankOptionsBankSelected",
                    selection.bank.id.toString(), selection.resultKey
                )
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            16 -> {
                val data = value as List<Any?>?

                val adapter = (target as PaymentOptionsAdapter) as ListAdapter<Any?, *>
                // A null list is ignored, so the adapter keeps its items; otherwise ListAdapter
                // diffs the new list against the old one.
                data?.run { adapter.submitList(this@run) }
            }
            17 -> handlePaymentOptionAction(value)
            18 -> {
                val message = value as String?

                val fragment = target as MultipleEligibleFragment
                // The toast is skipped for a null message or when the host activity is missing,
                // finishing or destroyed.
                message?.let {
                    fragment.activity?.let {
                        if (!it.isFinishing and !it.isDestroyed) {
                            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            19 -> {
                val visibility = value as Boolean?

                val fragment = target as NoneEligibleFragment
                // The flag is read with !!, so a null value throws instead of hiding the progress
                // view.
                fragment.progressView?.visibility =
                    if (visibility!!) View.VISIBLE else View.GONE
            }
            20 -> {
                val list = value as List<Any?>?

                val adapter = (target as RetryOptionsAdapter) as ListAdapter<Any?, *>
                // Unlike index 16, a null list is passed on, and ListAdapter then clears the list.
                adapter.submitList(list)
            }
            21 -> {
                val message = value as String?

                val fragment = target as CardTokenisationFragment
                // The toast is long and shown only while the host activity exists and is neither
                // finishing nor destroyed.
                fragment.activity?.let {activity ->
                    if (!activity.isFinishing and !activity.isDestroyed) activity
                    else null
                }?.let {
                    Toast.makeText(it, message, Toast.LENGTH_LONG).show()
                }
            }

            22 -> {
                val message = value as String?

                val activity = target as TopUpWalletActivity
                message?.let {
                    // After showing, the message is set back to null so it is not shown again;
                    // that null reaches this branch and is skipped by the let.
                    Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
                    activity.viewModel.toastMessage.value = null
                }
            }

            else -> {
                val status = value as Int?

                val activity = target as UPIVerificationActivity
                // Statuses 0 and 1 both end verification, 2 shows the progress view, and any other
                // status or null does nothing.
                when (status) {
                    0 -> {
                        activity.onVerificationFinished()
                    }
                    1 -> {
                        activity.onVerificationFinished()
                    }
                    2 -> {
                        activity.findViewById<View>(R.id.renamedprogress_view).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }
}
