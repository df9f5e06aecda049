/*
 * Extends the base cart payment helper to handle two native actions from the payment UI: a
 * wallet-selection bottom sheet and a money intro screen launched for a result. It also builds the
 * default-payment-method request from the shared PaymentSelectionHolder and paymentData. Results
 * go out through event streams: paymentParamsEvent carries post params or an empty map, and
 * hashMapEvents carries maps flagged not to proceed. The context is held weakly, so actions are
 * dropped once it is gone. The 908 launch in handleNativeAction is matched by
 * handleActivityResult, which passes other request codes to the superclass.
 */
package com.zomato.dining.zomatoPayV3.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.dining.zomatoPayV3.PaymentSelectionHolder
import com.zomato.dining.zomatoPayV3.network.PaymentNetworkFetcher
import com.zomato.library.paymentskit.PaymentSdkHandler
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageActivity
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.lang.ref.WeakReference
import java.util.HashMap
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

class PayV3CartPaymentHelper(
    private val context: WeakReference<Context?>,
    fetcher: PaymentNetworkFetcher
) : ZomatoPayV2CartPaymentHelperImpl(context, fetcher), PaymentHandler {

    /**
     * Receives the maps passed to postNoProceedParams after they are marked with
     * should_not_proceed_to_payment.
     */
    override val hashMapEvents: SingleLiveEvent<HashMap<String, String>> = SingleLiveEvent()

    /**
     * Returns silently if the context has been collected, actionData is null, or its type is null,
     * empty or any string other than the two handled here; both branches also need the context to
     * be an AppCompatActivity.
     */
    public override fun handleNativeAction(actionData: NativeActionData?) {
        val context = this.context.get() ?: return
        actionData?.let {
            if (!it.type.isNullOrEmpty()) {
                if (it.type == "open_wallet_selection_bottomsheet") {
                    val sheetData = MoneySelectionBottomSheetData(it.postbackParams)
                    val activity = context as? AppCompatActivity ?: return
                    // Skips activities that are finishing or destroyed, so no fragment is shown
                    // and no activity is started on a screen that is going away.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Looking up the tag first stops a repeated action from stacking a second
                        // sheet; the tag must match the one passed to show below.
                        val existingSheet =
                            activity.supportFragmentManager.findFragmentByTag("ZMoneyBottomSheet")
                        if (existingSheet !is ZMoneyBottomSheet) {
                            val sheet = ZMoneyBottomSheet.newInstance(sheetData)
                            sheet.show(activity.supportFragmentManager, "ZMoneyBottomSheet")
                            // This helper is a MoneySelectionListener through PaymentHandler, so
                            // the sheet's selection callbacks come back here.
                            sheet.listener = this
                        }
                    }
                } else if (it.type == "open_money_intro") {
                    val activity = context as? AppCompatActivity ?: return
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        val intent =
                            ZomatoMoneyIntroPageActivity.newIntent(context)
                        // 908 is the request code of the money intro flow
                        activity.startActivityForResult(intent, 908)
                    }
                }
            }
        }
    }

    override fun buildPaymentMethodRequest(): DefaultPaymentMethodRequest {
        // A non-empty sdkData method id wins, otherwise the stored paymentInstrument's id is used.
        // For example, sdkData id "" and instrument id "c1" give "c1". Both are null when the
        // holder has no instance.
        val cardId = if (PaymentSelectionHolder.getInstance()?.sdkData?.paymentMethodId.isNullOrEmpty()) {
            PaymentSelectionHolder.getInstance()?.paymentInstrument?.paymentMethodId
        } else {
            PaymentSelectionHolder.getInstance()?.sdkData?.paymentMethodId
        }
        // The same fallback is chosen independently for the type, so id and type can come from
        // different sources.
        val cardType = if (PaymentSelectionHolder.getInstance()?.sdkData?.paymentMethodType.isNullOrEmpty()) {
            PaymentSelectionHolder.getInstance()?.paymentInstrument?.paymentMethodType
        } else {
            PaymentSelectionHolder.getInstance()?.sdkData?.paymentMethodType
        }
        return DefaultPaymentMethodRequest(
            amount = paymentData?.amount,
            accountType = paymentData?.onlinePaymentFlag,
            paymentMethodId = cardId,
            paymentMethodType = cardType,
            criteria = paymentData?.criteria,
            phoneNumber = paymentData?.userDetails?.phoneNumber,
            zcredits = paymentData?.zcredits,
            location = androidx.camera.core.LocationUtils.getCurrentLocation(LocationKitUtils.Companion),
            additionalParams = paymentData?.additionalParams,
            paymentMethodSubtype = paymentData?.paymentMethodSubtype
        )
    }
    override fun getPaymentSdkHandler(): PaymentSdkHandler? {
        return paymentSdkHelper
    }

    /**
     * A null params value is posted as an empty string, so observers always find the post_params
     * key.
     */
    override fun postPostParams(params: String?) {
        val data = HashMap<String, String>()
        data["post_params"] = params ?: ""
        paymentParamsEvent.postValue(data)
    }

    /**
     * Mutates the caller's map in place before posting it.
     */
    override fun postNoProceedParams(hashMap: HashMap<String, String>) {
        hashMap["should_not_proceed_to_payment"] = "true"
        hashMapEvents.postValue(hashMap)
    }

    /**
     * Signals observers with no params; called when the money intro returns RESULT_OK.
     */
    fun postEmptyParams() {
        val eventParams = HashMap<String, String>()
        paymentParamsEvent.postValue(eventParams)
    }

    /**
     * Writes selectedPaymentInstrument into the holder rather than setting it to null.
     */
    public override fun clearPaymentInstrument() {
        PaymentSelectionHolder.getInstance()?.paymentInstrument = selectedPaymentInstrument
    }

    /**
     * Ignores the incoming instrument: the holder is reset from selectedPaymentInstrument and the
     * superclass always receives null.
     */
    override fun onPaymentInstrumentChanged(paymentInstrument: PaymentInstrument?) {
        clearPaymentInstrument()
        super.onPaymentInstrumentChanged(null)
    }

    /**
     * Code 908 is consumed here even when the result is not OK, so a cancelled intro posts nothing
     * and never reaches the superclass.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 908) {
            if (resultCode == Activity.RESULT_OK) {
                postEmptyParams()
            }
        } else {
            super.handleActivityResult(requestCode, resultCode, data)
        }
    }
}
