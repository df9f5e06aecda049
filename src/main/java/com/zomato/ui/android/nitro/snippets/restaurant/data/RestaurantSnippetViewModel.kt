package com.zomato.ui.android.nitro.snippets.restaurant.data

import android.view.View

/** The view model of a restaurant snippet; its binding adapters. */
class RestaurantSnippetViewModel {
    companion object {
        /** The same padding, in pixels, around an icon. */
        @JvmStatic
        fun setIconPadding(view: View, padding: Int) {
            view.setPadding(padding, padding, padding, padding)
        }
    }
}
