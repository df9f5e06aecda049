package com.application.zomato.newRestaurant.view

/** The types of the restaurant page's top snippets that the page handles itself. */
object SnippetTypeConstants {
    const val TRANSFORM_AVATAR_VIEW_GROUP = "transform_avatar_view_group"
    const val HEADER_TAB_RESTAURANT_HEADER = "header_tab_restaurant_header"
    const val HEADER_TAB_RESTAURANT_HEADER_TYPE_1 = "header_tab_restaurant_header_type_1"
    const val RES_PAGE_CAROUSEL_90 = "res_page_carousel_90"
}
