package com.library.zomato.ordering.menucart.rv.data

/** A change to the menu row at [index] of the list, for that row to rebind. */
class MenuHeaderPayload(val index: Int)
