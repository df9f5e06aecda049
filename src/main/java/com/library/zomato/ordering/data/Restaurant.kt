package com.library.zomato.ordering.data

import java.io.Serializable

/** A restaurant as the ordering screens know it: its id, name and thumbnail. */
data class Restaurant(
    val id: Int = 0,
    val name: String? = null,
    val thumbimage: String? = null,
    val currency: String? = null,
    /** Whether the user is a Pro member at this restaurant. */
    val isProMember: Boolean = false,
    /** The restaurant's delivery menu info, resolved like the menu's own. */
    val deliveryInfo: ZMenuInfo? = null,
) : Serializable
