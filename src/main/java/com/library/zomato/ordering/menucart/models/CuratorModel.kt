package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuInfo

/**
 * What the menu's rows are curated from: the menu's settings.
 */
class CuratorModel(
    val menuInfo: ZMenuInfo,
) {
    /** The menu's food tags that a dish carries, by tag id ([tags]) or by label ([pillTagLabels]), in the menu's order. */
    fun buildFoodTags(tags: List<String>?, pillTagLabels: List<String>?): List<FoodTag> =
        menuInfo.foodTags.orEmpty().filter { tag ->
            tags?.contains(tag.id) == true || pillTagLabels?.contains(tag.name) == true
        }
}
