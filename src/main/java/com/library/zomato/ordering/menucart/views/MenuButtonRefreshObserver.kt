/*
 * Refreshes the freebie items in the menu button's mini-cart list when a refresh signal arrives.
 * The payload is ignored, and nothing happens if the button or its list helper is missing.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.utils.MiniCartRvHelper

internal class MenuButtonRefreshObserver(private val menuFragment: MenuFragment) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        menuFragment.apply {
            findMenuButton()?.let { button ->
                button.miniCartRvHelper?.let {
                    MiniCartRvHelper.refreshFreebieItems(button.adapter)
                }
            }
        }
    }
}
