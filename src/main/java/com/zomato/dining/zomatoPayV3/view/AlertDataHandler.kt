package com.zomato.dining.zomatoPayV3.view

import android.widget.Toast
import androidx.fragment.app.Fragment

/** The offer wall's message (a promo that could not be applied), shown over the pay cart. */
class AlertDataHandler(private val fragment: Fragment) : (String?) -> Unit {
    override fun invoke(message: String?) {
        val context = fragment.context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
