/*
 * Binds a collection row and passes taps to the listener, which decides the new state. The tick is
 * redrawn from the data afterwards, so the row shows whatever the listener left in isSelected.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A collection row: its name, the line under it and a tick; a tap picks or unpicks it. */
class SelectionSnippetViewHolder(val rootView: View, private val listener: ActionListener?) : RecyclerView.ViewHolder(rootView) {
    private val titleView: TextView = rootView.findViewById(R.id.title)
    private val subtitleView: TextView = rootView.findViewById(R.id.subtitle)
    private val checkView: CheckBox = rootView.findViewById(R.id.selection_check)

    fun bind(data: BookmarkCollectionSelectionSnippetData) {
        AtomicViewUtils.bindTextData(titleView, data.title)
        AtomicViewUtils.bindTextData(subtitleView, data.subtitle)
        checkView.isChecked = data.isSelected
        rootView.setOnClickListener {
            listener?.onSelectionSnippetClicked(data)
            // A listener that flips isSelected, as
            // BookmarkSaveCollectionParamBuilder.updateSelection does, toggles the tick here. One
            // that does not flip it leaves the tick unchanged.
            checkView.isChecked = data.isSelected
        }
    }

    interface ActionListener {
        fun onSelectionSnippetClicked(data: BookmarkCollectionSelectionSnippetData)
    }
}
