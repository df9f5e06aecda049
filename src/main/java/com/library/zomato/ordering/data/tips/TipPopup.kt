package com.library.zomato.ordering.data.tips

import java.io.Serializable

/** The popup the server may ask the cart to show when a tip is applied; it travels with the tip. */
class TipPopup : Serializable
