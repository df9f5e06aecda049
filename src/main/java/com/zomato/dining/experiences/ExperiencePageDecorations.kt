/*
 * Supplies the experiences page's grid lookup and its list decorations. Each provider answers per
 * adapter position with an item, a top spacing, a divider colour or whether a dashed line follows.
 * They read the adapter when asked, through the fragment's view or the RecyclerView handed in, so
 * the answers follow the current rows.
 */
package com.zomato.dining.experiences

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetDividerItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/** Gives the grid the page's row at a position. */
class ExperienceSpanSizeLookup(private val fragment: ExperiencePageFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    /**
     * Finds the list by id in the fragment's view on every call; before the view exists, or with
     * an adapter of another type, the answer is null.
     */
    override fun getItemAtPosition(position: Int): Any? =
        (fragment.view?.findViewById<RecyclerView>(R.id.rv_experience_page)?.adapter as? UniversalAdapter)?.getItem(position)
}

/** Rows are spaced 16dp apart, the first from the top too. */
class ExperiencePageSpacingConfigurationProvider(private val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingProvider {
    /**
     * With 3 items, positions 0 to 2 get the 16dp top spacing and position 3 or beyond gets null.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        if (position < adapter.itemCount) SpacingConfiguration(top = ResourceUtils.getDimensionPixelSize(R.dimen.size16)) else null
}

/** A grey line closes the page's last row. */
class ExperienceScrollCallback(
    @Suppress("UNUSED_PARAMETER") fragment: ExperiencePageFragment,
    private val recyclerView: RecyclerView,
) : SnippetItemDecoration.Provider {
    /**
     * A missing adapter counts as 0 items, so only position -1 would match and no row is coloured;
     * with 5 items only position 4 gets the grey.
     */
    override fun getDividerColor(position: Int): Int? =
        if (position == (recyclerView.adapter?.itemCount ?: 0) - 1) ResourceUtils.getColor(R.color.sushi_grey_200) else null
}

/** A dashed line between two rows of the same kind. */
class ExperienceItemsCallback(
    @Suppress("UNUSED_PARAMETER") fragment: ExperiencePageFragment,
    private val recyclerView: RecyclerView,
) : SnippetDividerItemDecoration.Provider {
    override fun hasDividerBelow(position: Int): Boolean {
        // An adapter of another type, or none, means no dashed line.
        val items = (recyclerView.adapter as? UniversalAdapter)?.items ?: return false
        // The last row has no next row, so it never gets a line.
        val next = items.getOrNull(position + 1) ?: return false
        // Only runtime classes are compared, so two rows of the same data class get a line
        // whatever their contents.
        return next.javaClass == items[position].javaClass
    }
}
