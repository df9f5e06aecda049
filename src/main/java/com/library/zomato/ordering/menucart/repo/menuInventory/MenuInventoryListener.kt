package com.library.zomato.ordering.menucart.repo.menuInventory

/** Told when the stock of the menu's dishes changes (an item sells out or comes back). */
interface MenuInventoryListener
