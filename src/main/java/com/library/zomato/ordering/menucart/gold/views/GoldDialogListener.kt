package com.library.zomato.ordering.menucart.gold.views

/** Told which button of a gold dialog was tapped ([type]), for the gold element at [source]. */
interface GoldDialogListener {
    fun onGoldDialogActionClicked(source: String?, type: String?)
}
