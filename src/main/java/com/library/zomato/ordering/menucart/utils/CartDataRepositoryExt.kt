package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.helpers.menuInfo
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.MenuCartView

/** The menu behind the cart's shared model: the menu repository holds it; a model without a menu has none. */
val CartDataRepository.menuInfo: ZMenuInfo?
    get() = (this as? MenuCartView)?.menuInfo
