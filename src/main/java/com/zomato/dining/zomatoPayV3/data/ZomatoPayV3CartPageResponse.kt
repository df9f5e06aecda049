package com.zomato.dining.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The dine-in pay-the-bill cart page as the server sends it. */
class ZomatoPayV3CartPageResponse : Serializable {

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("payment_sdk_data")
    @Expose
    val paymentSdkData: PaymentSdkData? = null

    @SerializedName("header")
    @Expose
    val header: HeaderData? = null

    @SerializedName("ribbon")
    @Expose
    val ribbon: RibbonData? = null

    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null

    /** The page's title and subtitle, shown in its toolbar. */
    class HeaderData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null
    ) : Serializable

    /** The ribbon shown on the cart page: its image and its two lines. */
    class RibbonData(
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("top_title") @Expose val topTitle: TextData? = null,
        @SerializedName("title") @Expose val title: TextData? = null
    ) : Serializable

    /**
     * What the payment is made with: the amount to pay, the account and method the server picked,
     * and what the payments kit asks the default method for.
     */
    class PaymentSdkData(
        @SerializedName("amount") @Expose val amount: String? = null,
        @SerializedName("online_payment_flag") @Expose val onlinePaymentFlag: String? = null,
        @SerializedName("payment_method_id") @Expose val paymentMethodId: String? = null,
        @SerializedName("payment_method_type") @Expose val paymentMethodType: String? = null,
        @SerializedName("payment_method_subtype") @Expose val paymentMethodSubtype: String? = null,
        @SerializedName("criteria") @Expose val criteria: String? = null,
        @SerializedName("zcredits") @Expose val zcredits: String? = null,
        @SerializedName("additional_params") @Expose val additionalParams: String? = null,
        @SerializedName("user_details") @Expose val userDetails: UserDetails? = null,
        @SerializedName("cart_buttons_data") @Expose val cartButtonsData: CartButtonsData? = null
    ) : Serializable

    /** How the cart's buttons show: the server may hide the payment part beside the pay button. */
    class CartButtonsData(
        @SerializedName("should_hide_left_view") @Expose val shouldHideLeftView: Boolean? = null
    ) : Serializable

    /** The payer, as the payments kit needs them. */
    class UserDetails(
        @SerializedName("phone_number") @Expose val phoneNumber: String? = null
    ) : Serializable
}
