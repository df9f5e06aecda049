package com.application.zomato.gold.newgold.cart.viewmodels

import android.content.Intent

/** The gold cart's screen: opens what a payment still needs and gets its result back. */
interface GoldCartNavigator {
    fun openActivityForResult(requestCode: Int, intent: Intent)
}
