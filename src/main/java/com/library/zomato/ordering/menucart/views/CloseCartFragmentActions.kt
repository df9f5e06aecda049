package com.library.zomato.ordering.menucart.views

/**
 * A host screen that closes the cart fragment itself; the cart keeps a reference to it once attached.
 */
interface CloseCartFragmentActions
