package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem

/** An add-on ([menuItem] of [menuGroup]) that was just added to, or removed from, the item being customised. */
class AddOnUpdateData(
    val menuItem: ZMenuItem,
    val menuGroup: ZMenuGroup,
    val isAdded: Boolean,
)
