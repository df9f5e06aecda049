package com.application.zomato.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSeparatorDecoration

/** The pay cart's bill lines are separated: every row of [recyclerView] but the last has a line under it while [fragment] is shown. */
class CartSnippetCallback(
    private val recyclerView: RecyclerView,
    private val fragment: Fragment
) : SnippetSeparatorDecoration.Callback {

    override fun hasBottomSeparator(position: Int): Boolean =
        fragment.isAdded && position < (recyclerView.adapter?.itemCount ?: 0) - 1
}
