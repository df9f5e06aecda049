/*
 * Applies the system window insets to the toolbar area. The top inset pads the toolbar directly
 * and pads its container on top of the size_54 dimension. The same top inset goes to every
 * fragment that implements TopInsetChangeListener, and the bottom inset is stored on the activity.
 * The insets are returned unchanged, so they are not consumed here.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import android.view.WindowInsets
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.updatePadding
import com.zomato.ui.lib.organisms.snippets.interactions.TopInsetChangeListener

class ResMenuCartInsetsListener(val activity: ResMenuCartActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        activity.binding?.toolbar?.let { toolbar ->
            toolbar.updatePadding(
                    top = insets.systemWindowInsetTop
            )
        }
        activity.binding?.toolbarContainer?.let { layoutPage ->
            layoutPage.updatePadding(
                top = (ResourceUtils.getDimensionPixelOffset(R.dimen.size_54) + insets.systemWindowInsetTop)
            )
        }
        val systemTopInset = insets.systemWindowInsetTop
        val fragments = activity.supportFragmentManager.fragments
        for (it in fragments) {
            if (it is TopInsetChangeListener) {
                it.onTopInsetChanged(systemTopInset)
            }
        }
        activity.bottomOffset = insets.systemWindowInsetBottom
        return insets
    }
}
