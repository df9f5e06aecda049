package com.application.zomato.newRestaurant.view

import android.view.View
import android.view.WindowInsets
import androidx.core.view.updatePadding

/**
 * Keeps the bottom container (cart bar) above the navigation bar: its bottom padding follows the
 * bottom system inset. The insets are passed on unconsumed.
 */
class CartLayoutInsetsListener(private val activity: ResMenuCartActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.updatePadding(bottom = insets.systemWindowInsetBottom)
        activity.bottomPadding = insets.systemWindowInsetBottom
        return insets
    }
}
