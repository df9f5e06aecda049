package com.library.zomato.ordering.menucart.rv.viewholders.cart

/** Constants of the cart's collapsible sections. */
object CartCollapsibleConstants {
    /** The label of a section that keeps its label as it is when toggled. */
    const val TOKEN = "token"
}
