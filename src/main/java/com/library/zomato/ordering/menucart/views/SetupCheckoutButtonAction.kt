package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.button.ButtonData

/** What a tap on the cart's checkout button tracks: the button's data as it stands when tapped. */
class SetupCheckoutButtonAction(private val buttonData: ButtonData?) : () -> Any? {
    override fun invoke(): Any? = buttonData
}
