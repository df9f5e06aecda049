package com.library.zomato.ordering.menucart.helpers

/** What every menu curator shares: the menu's items by id, read to build rows. */
interface MenuCurationBase
