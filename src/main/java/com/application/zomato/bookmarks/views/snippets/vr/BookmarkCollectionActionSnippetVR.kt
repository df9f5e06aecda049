/*
 * Pairs the action row layout with BookmarkCollectionViewHolder: the renderer's listener goes into
 * every holder it creates, and each bind sets the title and a new click handler, so a reused
 * holder reports the row it now shows.
 */
package com.application.zomato.bookmarks.views.snippets.vr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionViewHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Draws the sheet's action rows; a tap hands the row's action to the listener. */
class BookmarkCollectionActionSnippetVR(private val listener: BookmarkCollectionViewHolder.ActionListener?) :
    DataRenderer<BookmarkCollectionActionSnippetData, BookmarkCollectionViewHolder>(BookmarkCollectionActionSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BookmarkCollectionViewHolder =
        BookmarkCollectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark_collection_action, parent, false), listener)

    override fun bindView(item: BookmarkCollectionActionSnippetData, holder: BookmarkCollectionViewHolder?) {
        // Without a holder there is nothing to bind.
        holder ?: return
        AtomicViewUtils.bindTextData(holder.titleView, item.title)
        // Rows with no action data, and holders with no listener, take the tap but report nothing.
        holder.rootView.setOnClickListener { item.actionItemData?.let { holder.listener?.onActionItemClicked(it) } }
    }
}
