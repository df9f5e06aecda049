/*
 * Stores the top system window inset on the fragment and applies it as top padding to the padding
 * view, returning the insets unchanged.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import android.view.WindowInsets

class SearchFragmentInsetsListener(private val fragment: SearchV14Fragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        fragment.statusBarInset = insets.systemWindowInsetTop
        fragment.paddingView?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        return insets
    }
}
