package com.library.zomato.ordering.menucart.gold.views

import com.library.zomato.ordering.menucart.gold.data.GoldActionData

/** Told when the button of the gold snackbar ([GoldSnackBarViewHolder]) is tapped. */
interface GoldSnackBarListener {
    fun onGoldActionButtonClicked(data: GoldActionData)
}
