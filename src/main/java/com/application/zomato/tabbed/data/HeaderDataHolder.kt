package com.application.zomato.tabbed.data

import com.zomato.ui.atomiclib.data.button.ButtonData

/** What the home header and the side drawer show: the header's data, the drawer's items and the header's buttons. */
class HeaderDataHolder(
    val headerData: HeaderData? = null,
    val sideBarData: SideBarData? = null,
    val navigationHeaderData: NavigationHeaderData? = null
) {
    /** The buttons at the right of the home header. */
    class NavigationHeaderData(val rightButtons: List<ButtonData>? = null)
}
