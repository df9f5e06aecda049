package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.action.OpenCartActionData
import com.library.zomato.ordering.data.Order
import java.io.Serializable

/**
 * What the menu and cart screen (MenuCartActivity) opens with, built from its launch extras by
 * MenuCartActivity.createInitModel. [params] are the deep link's query params.
 */
class MenuCartInitModel(
    val resId: Int,
    val orderType: OrderType,
    val isPreAddress: Boolean,
    val vendorId: Int,
    val eventId: Int,
    val interactionSource: String,
    val isBottomSheetMode: Boolean,
    val isRestaurantContext: Boolean,
    val hasNoAvailableOrder: Boolean,
    val isPickup: Boolean,
    val hasPickupKey: Boolean,
    val availableOrder: Order?,
    val trackingId: String?,
    val postbackParams: String?,
    val goToCart: Boolean,
    val currency: String?,
    val currencyCode: String?,
    val currencySuffix: Boolean,
    val deliveryFlowType: DeliveryFlowType,
    val countryId: Int,
    val scrollAndAnimateItemId: String?,
    val params: HashMap<String, String>?,
    val queryParamsMap: Map<String, String>?,
    val interactionDeeplinkParams: String? = null,
    val orderId: String? = null,
    val cartConfigModeKey: String? = null,
    val postBodyParams: String? = null,
    val sourceSnippetId: String? = null,
    val openCartActionData: OpenCartActionData? = null,
    val interactiveSnippetsStates: String? = null,
) : Serializable {

    /** Postback params a menu refresh page brought in its deep link, sent with the next menu load. */
    var deeplinkPostbackParams: String? = null

    /** How the cart opens: "full_page" or as a half sheet. */
    fun getCartConfigMode(): String? = cartConfigModeKey

    /** Whether the menu is of a grocery store (the deep link's "is_grocery"). */
    fun isGrocery(): Boolean = params?.get("is_grocery") == "1"

    /** The sub tab the page opens on (the deep link's "sub_tab"), e.g. "packages". */
    fun getSubTab(): String? = params?.get("sub_tab")

    /** Whether the page shows its top snippet (the deep link's "top_snippet_enabled"). */
    fun isTopSnippetEnabled(): Boolean = params?.get("top_snippet_enabled") == "1"

    /** Whether the cart is a pay-the-bill cart (an order id is paid for rather than placed). */
    fun isZomatoPayFlow(): Boolean = orderId != null

    /** Whether this menu takes part in a multi-restaurant order (the deep link's "mro_flow"). */
    fun isMroFlow(): Boolean = params?.get("mro_flow") == "1"
}
