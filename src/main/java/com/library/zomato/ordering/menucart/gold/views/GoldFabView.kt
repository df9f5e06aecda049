package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The menu's floating gold button ([fabData]); its tap goes to [interactionListener] with [extraData]. */
class GoldFabView(context: Context) : FrameLayout(context) {
    var interactionListener: GoldSnackBarListener? = null
    var fabData: ButtonData? = null
    var extraData: Any? = null
}
