package com.zomato.cartkit.basecart

/**
 * What a cart's data source says about the cart it serves; each cart type extends it.
 */
open class BaseCartConfig
