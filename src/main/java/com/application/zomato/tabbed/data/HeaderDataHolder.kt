package com.application.zomato.tabbed.data

/** What the home header and the side drawer show: the header's data and the drawer's items. */
class HeaderDataHolder(
    val headerData: HeaderData? = null,
    val sideBarData: SideBarData? = null
)
