package com.library.zomato.ordering.data

import java.io.Serializable

/** A popup the server asks the cart to show over its content. */
class CustomCartPopupData : Serializable
