package com.library.zomato.ordering.menucart.viewmodels

/** The view model of the menu page's dish list, provided by the menu page to the screens over it. */
interface MenuItemsViewModel
