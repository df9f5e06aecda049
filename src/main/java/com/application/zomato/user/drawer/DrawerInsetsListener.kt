/*
 * Pads the drawer content by the top system window inset and returns the insets as received. For
 * example, a 63 px top inset gives padding (0, 63, 0, 0).
 */
package com.application.zomato.user.drawer

import android.view.View
import android.view.WindowInsets

class DrawerInsetsListener(
    private val fragment: DrawerFragment
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {

        fragment.contentView?.setPadding(
            0,
            insets.systemWindowInsetTop,
            0,
            0
        )

        return insets
    }
}
