package com.zomato.cartkit.basecart

/**
 * A cart page as the backend answers it; each cart type extends it with its own sections.
 */
open class BaseCartPageResponse
