package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The pay-the-bill cart page as the server sends it: the order's extra data and the page's ribbon. */
class ZomatoPayV3CartPageResponse : Serializable {

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("page_title")
    @Expose
    val pageTitle: String? = null

    /** The bill: what was entered, the discount taken off and what is left to pay. */
    @SerializedName("subtotal")
    @Expose
    val subtotal: String? = null

    @SerializedName("discount")
    @Expose
    val discount: String? = null

    /** The discount in whole rupees (0 without an offer). */
    @SerializedName("discount_amount")
    @Expose
    val discountAmount: Int? = null

    @SerializedName("total")
    @Expose
    val total: String? = null

    @SerializedName("payment_sdk_data")
    @Expose
    val paymentSdkData: PaymentSdkData? = null

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null

    /** The order's data that the cart rows are built with. */
    class ExtraData : Serializable

    /** The ribbon shown on the cart page. */
    class RibbonData : Serializable

    /** What the payment SDK is started with: the amount to pay. */
    class PaymentSdkData(
        @SerializedName("amount")
        @Expose
        val amount: String? = null
    ) : Serializable

    /** The pay button's bar: its action, and its button's own, run for an amount the user changed. */
    class BottomContainer(
        @SerializedName("button")
        @Expose
        val button: ButtonData? = null,
        @SerializedName("click_action")
        @Expose
        val bottomClickAction: ActionItemData? = null
    ) : Serializable
}
