package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** A partial update of a menu item row: the item [id] now has [quantity] in the cart. */
data class ItemQuantityPayload(val id: String?, val quantity: Int)
