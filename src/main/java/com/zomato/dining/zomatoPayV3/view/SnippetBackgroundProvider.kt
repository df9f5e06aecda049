package com.zomato.dining.zomatoPayV3.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundItemDecoration

/** The pay cart's rows sit on one card: every row of its list gets the card's background. */
class SnippetBackgroundProvider(
    private val recyclerView: RecyclerView,
    private val fragment: Fragment
) : BackgroundItemDecoration.Provider {
    override fun hasBackground(position: Int): Boolean {
        if (!fragment.isAdded) return false
        val item: UniversalRvData? = (recyclerView.adapter as? UniversalAdapter)?.getItem(position)
        return item != null
    }
}
