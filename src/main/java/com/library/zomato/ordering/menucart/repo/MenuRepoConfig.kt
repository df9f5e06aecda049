package com.library.zomato.ordering.menucart.repo

import java.io.Serializable

/** What the menu repository loads: the restaurant and whether the menu is its delivery menu. */
data class MenuRepoConfig(
    val resId: Int,
    val isDelivery: Boolean = true
) : Serializable
