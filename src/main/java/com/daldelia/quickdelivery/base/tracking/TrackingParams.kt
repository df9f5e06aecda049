/*
 * Builds the key-value maps sent with analytics events for the cart, a search and a product. Each
 * builder reads its inputs and returns a new map. Missing search or category values fall back to
 * AnalyticsDefaultValue.STRING, and the click map is the product map plus an event name.
 */
package com.daldelia.quickdelivery.base.tracking

import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchTrackingData
import com.daldelia.quickdelivery.ui.utils.CartUtils
import com.zomato.commons.helpers.CommonsHelper

object TrackingParams {
    /**
     * Returns on the first CART entry, so duplicate entries change nothing. A null list, an empty
     * list or a list without CART gives null. The cart id is read from stored preferences, and the
     * value and item count come from CartUtils.
     */
    fun buildCartAttributes(customAttributes: List<ClientCustomAttributes>?): HashMap<String, Any?>? {
        customAttributes?.forEach {
            when (it) {
                ClientCustomAttributes.CART ->
                    return hashMapOf<String, Any?>(
                        "cart_id" to PreferencesHolder.preferences.getString("cart_id", ""),
                        "cart_value" to CartUtils.getCartValue(),
                        "items_in_cart" to CartUtils.getCartItemCount(),
                    )
                else -> Unit
            }
        }
        return null
    }

    fun buildSearchAttributes(searchData: SearchTrackingData?): HashMap<String, String> {
        // All six keys are always present. Both search_input_keyword and
        // search_user_typed_input_keyword take inputKeyword.
        return hashMapOf<String, String>(
            "search_actual_keyword" to (searchData?.actualKeyword ?: AnalyticsDefaultValue.STRING.value),
            "search_input_keyword" to (searchData?.inputKeyword ?: AnalyticsDefaultValue.STRING.value),
            "search_input_method" to (searchData?.inputMethod?.type ?: AnalyticsDefaultValue.STRING.value),
            "search_user_typed_input_keyword" to (searchData?.inputKeyword ?: AnalyticsDefaultValue.STRING.value),
            "search_keyword_parent" to (searchData?.keywordParent?.value ?: AnalyticsDefaultValue.STRING.value),
            "search_keyword_type" to (searchData?.keywordType?.value ?: AnalyticsDefaultValue.STRING.value),
        )
    }

    fun buildProductAttributes(
        data: Product,
        quantity: Int,
    ): HashMap<String, Any?> {
        var l0CategoryName = AnalyticsDefaultValue.STRING.value
        // Only the first category's name is used, and only when it is non-empty. A null first
        // entry, a null name or an empty name all leave the default. Example: names Dairy then
        // Bakery give Dairy.
        if (!CommonsHelper.isNullOrEmpty(data.level0Category)) {
            val firstName = CommonsHelper.getOrNull(0, data.level0Category)?.name
            // An empty name keeps the default value
            if (firstName == null || firstName.isNotEmpty()) {
                l0CategoryName = firstName ?: AnalyticsDefaultValue.STRING.value
            }
        }
        var l1CategoryName = AnalyticsDefaultValue.STRING.value
        if (!CommonsHelper.isNullOrEmpty(data.level1Category)) {
            val firstName = CommonsHelper.getOrNull(0, data.level1Category)?.name
            // An empty name keeps the default value
            if (firstName == null || firstName.isNotEmpty()) {
                l1CategoryName = firstName ?: AnalyticsDefaultValue.STRING.value
            }
        }
        var leafCategoryName = AnalyticsDefaultValue.STRING.value
        // The single leaf category follows the same rule: a non-empty name is used, and a missing
        // or empty one leaves the default. The result is reported under l2_category.
        if (data.leafCategory?.name == null || data.leafCategory?.name?.isEmpty() == false) {
            leafCategoryName = data.leafCategory?.name ?: AnalyticsDefaultValue.STRING.value
        }

        var productType = AnalyticsDefaultValue.STRING.value
        if (data.type != null) {
            // A null type reports the default string rather than the text null.
            productType = data.type.toString()
        }

        var productBadges: String? = null
        if (data.productBadges != null) {
            // Labels are joined with commas, so the labels New and Veg give New,Veg. With no badge
            // list, the badge value stays null.
            productBadges = data.productBadges?.map { it.label }?.joinToString(separator = ",")
        }

        return hashMapOf(
            "product_id" to data.productId,
            "name" to data.name,
            "brand" to data.brand,
            "price" to data.price,
            "mrp" to data.mrp,
            "quantity" to quantity,
            "inventory_limit" to data.inventory,
            "l0_category" to l0CategoryName,
            "l1_category" to l1CategoryName,
            "l2_category" to leafCategoryName,
            "currency" to AnalyticsDefaultValue.CURRENCY.value,
            "ptype" to productType,
            "type_id" to data.typeId,
            "badge" to productBadges,
        )
    }

    /** A cart change's product: its id (or the default) and the [quantity] added. */
    fun getProductParams(item: CalvizoModifyCartActionData.AddItem, quantity: Int): HashMap<String, Any?> = hashMapOf(
        "product_id" to (item.productId ?: AnalyticsDefaultValue.STRING.value),
        "quantity" to quantity,
    )

    fun buildProductClickAttributes(
        data: Product,
        quantity: Int,
    ): HashMap<String, Any?> {
        // event_name is set before putAll. The product map has no key of that name, so it survives
        // the merge.
        val map = hashMapOf<String, Any?>()
        map["event_name"] = AnalyticsEvent.ProductClicked.event
        map.putAll(buildProductAttributes(data, quantity))
        return map
    }
}
