package com.library.zomato.ordering.data

import java.io.Serializable

/** The restaurant's stories shown above its menu: the dish ids each story features. */
data class MenuStoriesData(
    val title: String? = null,
    val itemIds: List<String>? = null
) : Serializable
