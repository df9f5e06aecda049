package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.repo.MenuCartView

/** The menu the repository has loaded, or null while it loads or after it failed. */
val MenuCartView.menuInfo: ZMenuInfo?
    get() = getMenuInfo().value?.data
