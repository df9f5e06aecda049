package com.daldelia.quickdelivery.ui.utils

import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder

/** The cart summary kept beside the cart id in the SDK's store. */
object CartUtils {
    fun getCartValue(): Int = PreferencesHolder.getInt("cart_value", 0)

    fun getCartItemCount(): Int = PreferencesHolder.getInt("cart_item_count", 0)
}
