package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.ui.atomiclib.data.IconData

/** Clicks on the icons of the cart's restaurant header; [kind] 1: a right icon, whose action the cart resolves. */
class CartIconClickListener(
    private val kind: Int,
    private val fragment: BaseCartFragment,
    private val iconData: IconData?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> iconData?.clickAction?.let { fragment.resolveAction(it) }
        }
    }
}
