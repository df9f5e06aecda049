package com.application.zomato.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/**
 * While the pay cart's list goes on below the pay bar, the last fully shown row of [recyclerView] gets a
 * divider, so the rows scrolled under the bar are seen to continue.
 */
class CartScrollHelper(
    private val recyclerView: RecyclerView,
    private val fragment: Fragment
) : SnippetItemDecoration.Provider {

    override fun getDividerColor(position: Int): Int? {
        if (!fragment.isAdded || !recyclerView.canScrollVertically(1)) return null
        val lastShown = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
        return if (position == lastShown) ResourceUtils.getColor(R.color.sushi_grey_200) else null
    }
}
