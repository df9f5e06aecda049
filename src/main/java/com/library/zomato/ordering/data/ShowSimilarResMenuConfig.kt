package com.library.zomato.ordering.data

import java.io.Serializable

/** Whether the menu offers similar restaurants, and under which title. */
data class ShowSimilarResMenuConfig(
    val show: Boolean = false,
    val title: String? = null
) : Serializable
