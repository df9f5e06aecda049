package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * An item of a print/pickup order in the cart; its menu (edit, delete) opens over the tapped
 * view and the choice goes to [interaction].
 */
class CartOrderItemSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CartOrderItemInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CartOrderItemInteraction {
        fun onCartOrderItemEditClicked(anchor: View)

        fun onCartOrderItemDeleteClicked(anchor: View)
    }

    /** The view the item's content sits in. */
    val containerView: View? = this
}
