/*
 * Pairs the collection selection layout with SelectionSnippetViewHolder: creation hands the
 * renderer's listener to every holder, and binding is left wholly to the holder's own bind.
 */
package com.application.zomato.bookmarks.views.snippets.vr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.SelectionSnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Draws the sheet's collection rows. */
class BookmarkCollectionSelectionSnippetVR(private val listener: SelectionSnippetViewHolder.ActionListener?) :
    DataRenderer<BookmarkCollectionSelectionSnippetData, SelectionSnippetViewHolder>(BookmarkCollectionSelectionSnippetData::class.java) {

    /**
     * The parent supplies layout params, but attaching the row is left to the list.
     */
    override fun createViewHolder(parent: ViewGroup): SelectionSnippetViewHolder =
        SelectionSnippetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark_collection_selection, parent, false), listener)

    override fun bindView(item: BookmarkCollectionSelectionSnippetData, holder: SelectionSnippetViewHolder?) {
        // Skipped when no holder is given.
        holder?.bind(item)
    }
}
