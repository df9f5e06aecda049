package com.library.zomato.ordering.newcart.view

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction

/** The delivery cart page (tag "O2CartFragment") inside the menu-cart screen. */
class O2CartFragment : Fragment() {

    /** Who carries out the cart's snippet actions: the screen that hosts the cart. */
    fun getSnippetInteraction(): ActionItemInteraction? = activity as? ActionItemInteraction
}
