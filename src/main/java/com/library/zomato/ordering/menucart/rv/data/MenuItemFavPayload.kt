package com.library.zomato.ordering.menucart.rv.data

/**
 * Tells a bound row that the favourite state of item [itemId] changed to [state]; with
 * [shouldUpdateUI] false the row keeps what it shows.
 */
data class MenuItemFavPayload(
    val state: ToggleState,
    val itemId: String,
    val shouldUpdateUI: Boolean?,
)
