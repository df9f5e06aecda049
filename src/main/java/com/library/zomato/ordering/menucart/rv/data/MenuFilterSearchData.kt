package com.library.zomato.ordering.menucart.rv.data

/** The menu's search-and-filter row, under the name the menu tab's observer knows it by. */
typealias MenuFilterSearchData = DishFilterSearchData
