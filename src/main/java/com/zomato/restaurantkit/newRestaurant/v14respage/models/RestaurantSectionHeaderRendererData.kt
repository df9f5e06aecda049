package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.application.zomato.R

/** The heading row of the restaurant page section [sectionId], with its background and paddings. */
class RestaurantSectionHeaderRendererData(
    val sectionId: String,
    val header: RestaurantSectionHeader,
    val bgColor: ColorData?,
    val layoutConfigData: LayoutConfigData?,
) : UniversalRvData {
    companion object {
        /** The icon after every section heading's side action: a chevron to the section's page. */
        val suffixIcon: String
            get() = ResourceUtils.getString(R.string.icon_font_chevron_right)
    }
}
