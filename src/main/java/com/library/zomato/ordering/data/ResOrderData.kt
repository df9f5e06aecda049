package com.library.zomato.ordering.data

import java.io.Serializable

/** A restaurant's saved cart, handed to the menu screen: the restaurant id and its order (null when none is saved). */
class ResOrderData(val resId: Int, val order: Order?) : Serializable
