package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Keeps the full-page cart's content below the status bar: its root's top margin follows the inset. */
class CartWindowInsetsListener(private val fragment: CartFullPageFragment) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        fragment.setCartRootTopMargin(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
        return insets
    }
}
