package com.application.zomato.newRestaurant.view

import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerItemDecoration

/** A dashed line between two consecutive items of the same kind in the restaurant page's list. */
class ResMenuDividerProvider(private val activity: ResMenuCartActivity) : SnippetDividerItemDecoration.Provider {
    override fun hasDividerBelow(position: Int): Boolean {
        val item = activity.adapter?.getItem(position) ?: return false
        val next = activity.adapter?.getItem(position + 1) ?: return false
        return item.javaClass == next.javaClass
    }
}
