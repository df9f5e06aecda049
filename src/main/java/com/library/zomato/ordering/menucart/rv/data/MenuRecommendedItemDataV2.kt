package com.library.zomato.ordering.menucart.rv.data

/**
 * A dish shown in a recommendation rail: the dish itself, its place in the rail, the dish it is
 * recommended for, where a change of its quantity comes from, and the most of it that may be added.
 */
class MenuRecommendedItemDataV2(
    val positionInRecommendationList: Int = 0,
    val menuItemForWhichItIsRecommended: String? = null,
    val sourceForDishModification: String? = null,
    val maxQuantity: Int? = null,
    val subResInfo: SubResInfo? = null,
) : MenuItemData() {

    /** The outlet within the restaurant that serves the dish. */
    class SubResInfo(val name: String?)
}
