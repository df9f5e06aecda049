package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** A partial update of a menu item row: the item [id] may be added at most [maxQuantity] times. */
data class ItemMaxQuantityPayload(val id: String?, val maxQuantity: Int)
