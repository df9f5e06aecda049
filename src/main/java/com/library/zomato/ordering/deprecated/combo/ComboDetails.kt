package com.library.zomato.ordering.deprecated.combo

import java.io.Serializable

/** The combo a combo cart is built for. */
class ComboDetails : Serializable
