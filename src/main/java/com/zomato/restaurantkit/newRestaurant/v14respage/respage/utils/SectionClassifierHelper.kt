/*
 * Builds a list row for a section item from its type string: only "image_text" matches, giving an
 * image-text snippet of the item's title and subtitle, and every other type gives null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1

/** Picks the row of a restaurant page's section item by its type; an unknown type has no row. */
object SectionClassifierHelper {

    /**
     * Compared exactly, so the case must match.
     */
    const val TYPE_IMAGE_TEXT = "image_text"

    @JvmStatic
    fun getSectionItemRvData(
        type: String,
        item: NewRestaurant.SectionItem?,
        restaurant: Any?,
        interaction: Any?,
        section: NewRestaurant.Section,
        curatedItems: List<UniversalRvData>,
        trackingData: Any?,
        curationSource: String,
        bundleData: String,
    ): UniversalRvData? = when (type) {
        // A null item still yields a row, with no title or subtitle.
        TYPE_IMAGE_TEXT -> V2ImageTextSnippetDataType1(titleData = item?.title, subtitleData = item?.subtitle)
        else -> null
    }
}
