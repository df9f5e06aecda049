/*
 * Wraps a cart snippet view in an AttachAwareViewHolder, which also receives that same view as its
 * DataBinder. A type code chosen by the caller decides which view class the attach and detach
 * calls cast to, so the code and the actual view class must agree.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup

import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartWindowAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12

// Forwards window attach and detach events to the wrapped view, whose class is picked by type
class CartWindowAwareRenderer(
    private val viewGroup: ViewGroup,
    private val type: Int
) : AttachAwareViewHolder(viewGroup, viewGroup as DataBinder<*>) {

    override fun onAttachToWindow() {
        // Codes 0 to 3 pick fixed classes, and every other value, for example 7, falls to
        // ZV2ResCardType12. A view of any other class makes the cast throw ClassCastException when
        // the view attaches.
        when (type) {
            0 -> (viewGroup as CartWindowAwareViewHolder).onAttachToWindow()
            1 -> (viewGroup as ZV2ImageTextSnippetType53).onAttachToWindow()
            2 -> (viewGroup as ZV2ImageTextSnippetType9).onAttachToWindow()
            3 -> (viewGroup as HeaderSnippetView).onAttachToWindow()
            else -> (viewGroup as ZV2ResCardType12).onAttachToWindow()
        }
    }

    override fun onDetachFromWindow() {
        // This uses the same code-to-class mapping as onAttachToWindow, so any change to one
        // branch must be made in both.
        when (type) {
            0 -> (viewGroup as CartWindowAwareViewHolder).onDetachFromWindow()
            1 -> (viewGroup as ZV2ImageTextSnippetType53).onDetachFromWindow()
            2 -> (viewGroup as ZV2ImageTextSnippetType9).onDetachFromWindow()
            3 -> (viewGroup as HeaderSnippetView).onDetachFromWindow()
            else -> (viewGroup as ZV2ResCardType12).onDetachFromWindow()
        }
    }
}
