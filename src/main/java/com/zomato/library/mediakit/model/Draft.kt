package com.zomato.library.mediakit.model

import java.io.Serializable

/** A review the user began writing and left unsent: for restaurant [resId], by [userId], under [key]. */
data class Draft(
    val resId: Int,
    val userId: Int,
    val key: String?,
    val reviewText: String? = null,
    val rating: Float? = null,
) : Serializable
