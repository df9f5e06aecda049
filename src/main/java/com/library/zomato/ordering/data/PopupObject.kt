package com.library.zomato.ordering.data

import java.io.Serializable

/**
 * A popup the server attaches to a cart row (credits, promos): the row hands it to the cart, which
 * shows it. Its content is read only by the cart's popup screen.
 */
class PopupObject : Serializable
