package com.library.zomato.ordering.menucart.views

/**
 * What the menu screen opened over itself; MenuCartActivity hands it to MenuFragment so the menu
 * floating button can make way for the sheet or fragment that is opening.
 */
enum class UiInteractionsForMenuFab {
    OPEN_CDMENU_CUSTOMIZATION_FRAGMENT,
    OPEN_DETAIL_CUSTOMIZATION_FRAGMENT,
    OPEN_DINING_MENU_CUSTOMIZATION_FRAGMENT,
    OPEN_EDV_CUSTOMIZATION_FRAGMENT,
    OPEN_MENU_CUSTOMIZATION_FRAGMENT,
    OPEN_MENU_REPEAT_CUSTOMIZATION_FRAGMENT,
    OPEN_REMOVE_CUSTOMIZATION_FRAGMENT,
    OPEN_STORIES_FRAGMENT
}
