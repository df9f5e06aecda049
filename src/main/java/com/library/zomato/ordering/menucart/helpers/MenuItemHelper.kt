package com.library.zomato.ordering.menucart.helpers

/** The menu page's helper for its dish rows, provided by the menu page to the screens over it. */
interface MenuItemHelper
