package com.library.zomato.ordering.menucart.gold.data

/** Where the user stands with the cart's gold-membership unlock offer; [state] is the server's name. */
enum class GoldState(val state: String) {
    UNLOCK_VISIBLE("unlock_visible"),
    UNLOCK_COMPLETED("unlock_completed"),
    UNLOCK_COMPLETED_BUT_HIDDEN("unlock_completed_but_hidden"),
    UNLOCK_REMOVED_DUE_TO_SALT("unlock_removed_due_to_salt")
}
