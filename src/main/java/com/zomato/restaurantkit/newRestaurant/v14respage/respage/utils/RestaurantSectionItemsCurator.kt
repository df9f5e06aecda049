package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterType
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantSectionHeader
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantSectionHeaderRendererData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.NewRestaurant
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData

/** Appends the shared rows of the restaurant page's sections (separators, footers) to a caller's list. */
class RestaurantSectionItemsCurator {
    companion object SectionItemsCuratorCompanion {

        /** The heading row of [section]. */
        @JvmStatic
        fun getSectionHeaderData(header: RestaurantSectionHeader, section: NewRestaurant.Section): UniversalRvData? =
            RestaurantSectionHeaderRendererData(section.id.orEmpty(), header, header.bgColor, null)

        /** A thin line between two rows; [inset] keeps it clear of the page's sides. */
        @JvmStatic
        fun addSeparator(rendererDataList: ArrayList<Any>, inset: Boolean) {
            rendererDataList.add(SeparatorItemData(R.color.sushi_grey_200).apply {
                if (inset) sidePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            })
        }

        /** The "all reviews" footer under the reviews; a preview shows it without acting on it. */
        @JvmStatic
        fun addReviewsFooter(rendererDataList: ArrayList<Any>, isPreview: Boolean) {
            rendererDataList.add(
                SectionFooterData(ResourceUtils.getString(R.string.see_all_reviews), SectionFooterType.TYPE_ALL_REVIEWS)
                    .apply { this.isPreview = isPreview }
            )
        }
    }
}
