package com.library.zomato.ordering.newcart.communicators

/** Implemented by the screen that hosts the cart (the menu screen), which the cart talks to. */
interface O2CartCommunicator
