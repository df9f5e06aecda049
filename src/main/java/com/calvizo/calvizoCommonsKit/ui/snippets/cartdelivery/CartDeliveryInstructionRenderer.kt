/*
 * Creates RecyclerView view holders for CartDeliveryInstructionData items, each backed by a
 * CartDeliveryInstructionView that gets this renderer's listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

class CartDeliveryInstructionRenderer(
    val interaction: CartDeliveryInstructionListener
) : TypedViewRenderer<CartDeliveryInstructionData>(CartDeliveryInstructionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // The view is built in code with no attribute set and a zero default style attribute.
        val view =
            CartDeliveryInstructionView(context, null, 0, interaction)
        // Fills the parent's width, and its height wraps its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return TypedViewHolder(view, view)
    }

}
