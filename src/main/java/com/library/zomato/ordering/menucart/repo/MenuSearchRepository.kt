package com.library.zomato.ordering.menucart.repo

/** The source of the menu's search results, provided by the menu page to the screens over it. */
interface MenuSearchRepository
