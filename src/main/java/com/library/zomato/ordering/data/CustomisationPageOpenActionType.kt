package com.library.zomato.ordering.data

/**
 * Why the customisation page was opened: to add the item to the cart, or only to pick a variant
 * that is handed back to the page that asked ([SELECT_ITEM]) without touching the cart.
 */
enum class CustomisationPageOpenActionType {
    ADD_ITEM,
    SELECT_ITEM
}
