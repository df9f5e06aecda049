package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.OrderItem

/** The subtotal of cart dishes, before taxes, charges and offers. */
object MenuCartSubtotalHelper {

    /**
     * The sum of each dish's unit cost times its quantity. Dishes whose ids are in [excludedItemIds] are left out,
     * and so are dishes an offer gives when [excludeOfferItems]; with [includeCustomisations] a dish's unit cost
     * includes the options picked in its groups.
     */
    @JvmStatic
    fun calculateSubtotal(
        items: List<OrderItem>,
        excludedItemIds: Collection<String>?,
        excludeOfferItems: Boolean,
        includeCustomisations: Boolean,
    ): Double = items.sumOf { item ->
        if (excludedItemIds?.contains(item.item_id) == true || (excludeOfferItems && item.offerData != null)) {
            0.0
        } else {
            val options = if (includeCustomisations) {
                item.groups.orEmpty().sumOf { group -> group?.items.orEmpty().sumOf { it.unit_cost * maxOf(it.quantity, 1) } }
            } else {
                0.0
            }
            (item.unit_cost + options) * item.quantity
        }
    }
}
