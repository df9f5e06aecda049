package com.library.zomato.ordering.utils

/** Implemented by the screen that hosts the menu and cart, which handles their actions. */
interface MenuCartActionHandler
