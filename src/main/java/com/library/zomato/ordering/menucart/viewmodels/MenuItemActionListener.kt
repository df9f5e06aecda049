package com.library.zomato.ordering.menucart.viewmodels

/** Told of what the user does to a dish of the menu: adding, removing, customising it. */
interface MenuItemActionListener
