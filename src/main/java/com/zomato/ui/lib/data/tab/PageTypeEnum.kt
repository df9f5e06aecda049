package com.zomato.ui.lib.data.tab

/** The home pages, by the tab id ([pageType]) that the server gives their tab. */
enum class PageTypeEnum(val pageType: String) {
    PAGE_ORDER("order"),
    PAGE_GOLD("gold"),
}
