package com.zomato.restaurantkit.newRestaurant.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The footer row of a restaurant page section: its [text] and what tapping it does. */
class SectionFooterData(
    val text: String?,
    val type: SectionFooterType,
) : UniversalRvData {
    /** A preview of the page (not the restaurant's own page) shows the footer without acting on it. */
    var isPreview: Boolean = false
}
