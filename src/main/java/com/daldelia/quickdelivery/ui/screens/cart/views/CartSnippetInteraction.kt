package com.daldelia.quickdelivery.ui.screens.cart.views

/** The cart page, as the cart's snippets hand their taps to it. */
interface CartSnippetInteraction
