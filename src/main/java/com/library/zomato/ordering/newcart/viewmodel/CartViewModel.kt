package com.library.zomato.ordering.newcart.viewmodel

/** The cart's view model, as the screens that host a cart hold it. */
interface CartViewModel
