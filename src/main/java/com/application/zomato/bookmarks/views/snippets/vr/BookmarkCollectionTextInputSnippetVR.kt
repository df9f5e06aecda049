/*
 * Pairs the note layout with NoteViewHolder for text input rows: each created holder gets the
 * renderer's listener, and each bind passes the row's data to the holder's own bind.
 */
package com.application.zomato.bookmarks.views.snippets.vr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.NoteViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Draws the sheet's text fields. */
class BookmarkCollectionTextInputSnippetVR(private val listener: NoteViewHolder.ActionListener?) :
    DataRenderer<BookmarkCollectionTextInputSnippetData, NoteViewHolder>(BookmarkCollectionTextInputSnippetData::class.java) {

    /**
     * Not attached here; the list adds the inflated row itself.
     */
    override fun createViewHolder(parent: ViewGroup): NoteViewHolder =
        NoteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark_collection_note, parent, false), listener)

    override fun bindView(item: BookmarkCollectionTextInputSnippetData, holder: NoteViewHolder?) {
        // Nothing happens when the holder is null.
        holder?.bind(item)
    }
}
