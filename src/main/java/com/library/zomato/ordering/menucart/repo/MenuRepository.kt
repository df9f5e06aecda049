package com.library.zomato.ordering.menucart.repo

/** The menu's data source, as the menu item views reach it through their callbacks. */
interface MenuRepository
