package com.library.zomato.ordering.menucart.helpers

import java.io.Serializable

/** How the menu is searched on the device, without asking the server. */
class MenuOfflineSearchConfig {

    /** The search bar shown at the bottom of the menu: its hint and whether it shows. */
    data class BottomSearchBarData(
        val hint: String? = null,
        val isVisible: Boolean = true
    ) : Serializable
}
