package com.library.zomato.ordering.menucart.rv.data.cart

/**
 * A button tap in one of the cart's dialogs or sheets: where the dialog was opened (restaurant, tab, page,
 * section), the tapped button's text, what opened the dialog and which dialog it was.
 */
data class CartDialogTrackingData(
    val resId: String?,
    val tabId: String?,
    val pageType: String?,
    val pageId: String?,
    val sectionType: String?,
    val sectionId: String?,
    val buttonText: String?,
    val source: String?,
    val dialogName: String?
)
