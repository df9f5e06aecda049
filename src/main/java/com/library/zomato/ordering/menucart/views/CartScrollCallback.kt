package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/**
 * While a cart sheet's list goes on below its visible part, the last fully shown row of [recyclerView] gets a
 * divider, so the rows scrolled out of view are seen to continue.
 */
class CartScrollCallback(
    private val fragment: Fragment,
    private val recyclerView: RecyclerView,
) : SnippetItemDecoration.Provider {

    override fun getDividerColor(position: Int): Int? {
        if (!fragment.isAdded || !recyclerView.canScrollVertically(1)) return null
        val lastShown = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
        return if (position == lastShown) ResourceUtils.getColor(R.color.sushi_grey_200) else null
    }
}
