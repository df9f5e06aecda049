package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.zomato.ui.android.utils.ViewUtils

/** Work a cart screen posts on its view; [kind] 2: once laid out, the cart's view takes the screen's full height. */
class CartFragmentRunnable(private val fragment: BaseCartFragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val view = (fragment as? Fragment)?.view ?: return
                view.layoutParams?.let {
                    it.height = ViewUtils.getScreenHeight()
                    view.layoutParams = it
                }
            }
        }
    }
}
