package com.library.zomato.ordering.data

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.gold.data.GoldData
import java.io.Serializable

/**
 * The cart as the server computed it: the answer's status and message, the dishes sent with their
 * unit and total costs, and the bill's total.
 */
open class CalculateCart(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("items") @Expose val items: ArrayList<OrderItem>? = null,
    @SerializedName("total_cost") @Expose val totalCost: Double? = null,
    @SerializedName("promo_code_offer_snippet_data") @Expose val promoCodeOfferSnippetData: PromoCodeOfferSnippetData? = null,
) : Serializable {

    /** The delivery address as the bill shows it, the cart's gold membership, and its offers' and promo's states. */
    @SerializedName("address") @Expose val address: String? = null
    @SerializedName("gold_data") @Expose val goldData: GoldData? = null
    @SerializedName("offer_data") @Expose val offerData: OfferData? = null
    @SerializedName("promo_v2_data") @Expose val promoV2Data: OfferItem? = null

    /**
     * The rows the cart shows beside its bill: the header of its dishes, the promo applied, the tip amounts, the credits
     * and whom the order is for.
     */
    @SerializedName("items_header") @Expose val itemsHeader: Row? = null
    @SerializedName("promo") @Expose val promo: Row? = null
    @SerializedName("tip") @Expose val tip: Row? = null
    @SerializedName("credits") @Expose val credits: Row? = null
    @SerializedName("user_info") @Expose val userInfo: Row? = null

    class Row(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("amounts") @Expose val amounts: List<Int>? = null,
    ) : Serializable

    @SerializedName("scroll_to_section_id") @Expose val scrollToSectionId: String? = null
    @SerializedName("savings_data") @Expose val savingsData: SavingsData? = null

    class SavingsData(@SerializedName("timed_offer_data") @Expose val timedOfferData: TimedOfferData? = null) : Serializable

    class TimedOfferData(@SerializedName("id") @Expose val id: String? = null) : Serializable

    class OfferData(@SerializedName("items") @Expose val items: List<OfferItem?>? = null) : Serializable

    class OfferItem(@SerializedName("state") @Expose val state: String? = null) : Serializable

    /** The offers the cart shows by promo code, one card per offer (each of an offer category). */
    class PromoCodeOfferSnippetData(
        @SerializedName("items") @Expose val items: List<V2ImageTextSnippetDataType15>? = null,
    ) : Serializable

    /** The new-cart answer, which wraps the computed cart. */
    class Container(
        @SerializedName("cart") @Expose val cart: CalculateCart? = null,
    ) : Serializable
}
