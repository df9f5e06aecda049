package com.library.zomato.ordering.menucart.gold.data

import java.io.Serializable

/** The gold plan the user picked in the plan sheet, and whether it was added to the cart. */
data class GoldPlanResult(
    val planId: String?,
    val isAdded: Boolean
) : Serializable
