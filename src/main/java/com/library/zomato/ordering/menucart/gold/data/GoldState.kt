package com.library.zomato.ordering.menucart.gold.data

/** Where the user stands with the cart's gold-membership unlock offer. */
enum class GoldState {
    UNLOCK_VISIBLE,
    UNLOCK_COMPLETED,
    UNLOCK_COMPLETED_BUT_HIDDEN,
    UNLOCK_REMOVED_DUE_TO_SALT
}
