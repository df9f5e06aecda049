package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import java.io.Serializable

/** One line of the cart's bill (its info icon opens the line's tooltip). */
class CartBillItemData : Serializable
