package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ToastActionData
import java.io.Serializable
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/** The gold cart as loaded: the server's answer the page is drawn from. */
class GoldCartData(@JvmField val response: GoldCartResponseContainer? = null)

/** The server's gold cart answer; a voucher purchase is offered per payment method type. */
class GoldCartResponseContainer(
    @SerializedName("payment_method_vouchers") @Expose val paymentMethodVouchers: Map<String, VoucherPaymentInfo>? = null
) : Serializable

/** A voucher purchase: whether it starts the payment method selection, with what, and the toast it shows. */
class VoucherPaymentInfo(
    @SerializedName("should_start_payment_selection") @Expose val shouldStartPaymentSelection: Boolean? = null,
    @SerializedName("payment_sdk_data") @Expose val paymentSdkData: PostOrderPaymentRequest? = null,
    @SerializedName("toast") @Expose val toastData: ToastActionData? = null
) : Serializable
