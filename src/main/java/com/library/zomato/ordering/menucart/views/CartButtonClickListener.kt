package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Clicks on the buttons of the cart's restaurant header; [kind] 0: a right button, whose action the cart
 * resolves ([offerData] is the cart's offer of the button's category, when there is one).
 */
class CartButtonClickListener(
    private val offerData: Any?,
    private val kind: Int,
    private val fragment: BaseCartFragment,
    private val buttonData: ButtonData?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> buttonData?.clickAction?.let { fragment.resolveAction(it) }
        }
    }
}
