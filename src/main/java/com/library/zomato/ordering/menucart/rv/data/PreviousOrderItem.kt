package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/** The customisation last chosen for an item, handed to the customisation page to start from. */
open class PreviousOrderItem : Serializable
