package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/** Binds the data of type [U] that a view switcher's items come from. */
interface ViewSwitcherDataBinder<U> {
    fun bindData(data: U?)
}
