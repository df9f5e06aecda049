package com.library.zomato.ordering.menucart.helpers

/** An interaction row of the menu list (a rating, a review, a tag) for one dish. */
class MenuRvInteractionImpl(val itemId: String, val type: String? = null)
