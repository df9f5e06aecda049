package com.library.zomato.ordering.data

import java.io.Serializable

/** A restaurant as the ordering screens know it: its id, name and thumbnail. */
data class Restaurant(
    val id: Int = 0,
    val name: String? = null,
    val thumbimage: String? = null
) : Serializable
