/*
 * Passes gold unlock popup data to the menu fragment, which shows the popup; nothing is filtered
 * or checked here.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData

internal class GoldUnlockPopupListener(private val menuFragment: MenuFragment) : (GoldUnlockPopupData) -> Unit {
    override fun invoke(it: GoldUnlockPopupData) {
        menuFragment.showGoldUnlockPopup(it)
    }
}
