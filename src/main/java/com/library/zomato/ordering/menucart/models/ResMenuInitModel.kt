package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** What the restaurant page opens with: the restaurant, which page [flow] it starts on, and the deep link's query params. */
data class ResMenuInitModel(
    val resId: Int,
    val flow: Flow,
    val queryParams: String? = null,
) : Serializable {

    enum class Flow {
        MENU,
        DINING,
        REVIEW,
    }
}
