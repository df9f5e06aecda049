package com.library.zomato.ordering.menucart.views

/**
 * How the cart opens over the menu: as a full page or as a half sheet. The names are the values of the
 * "cart_config_mode" preference.
 */
enum class CartConfigMode {
    full_page,
    half_sheet;

    companion object {
        /** The mode a preference value names; an unknown or missing one opens the full page. */
        fun from(value: String?): CartConfigMode = values().firstOrNull { it.name == value } ?: full_page
    }
}
