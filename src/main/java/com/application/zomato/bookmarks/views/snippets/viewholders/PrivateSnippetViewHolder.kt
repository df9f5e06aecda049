/*
 * Shows the collection sheet's private switch from its data. The listener does the flip
 * (isSelected and the form), and this holder only mirrors the data's state in the check box.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The sheet's "keep it private" switch; a tap flips it through the listener. No data hides it. */
class PrivateSnippetViewHolder(val rootView: View, private val listener: ActionListener?) : RecyclerView.ViewHolder(rootView) {
    private val titleView: TextView = rootView.findViewById(R.id.title)
    private val subtitleView: TextView = rootView.findViewById(R.id.subtitle)
    private val checkView: CheckBox = rootView.findViewById(R.id.selection_check)

    fun bind(data: BookmarkCollectionPrivateSnippetData?) {
        rootView.visibility = if (data == null) View.GONE else View.VISIBLE
        if (data == null) return
        AtomicViewUtils.bindTextData(titleView, data.title)
        AtomicViewUtils.bindTextData(subtitleView, data.subtitle)
        checkView.isChecked = data.isSelected
        // Set on each bind, so a tap acts on the data bound last.
        rootView.setOnClickListener {
            listener?.onPrivateSnippetClicked(data)
            // Read back after the callback, because the listener changes data.isSelected rather
            // than the view; a listener that leaves it alone leaves the box as it was.
            checkView.isChecked = data.isSelected
        }
    }

    interface ActionListener {
        fun onPrivateSnippetClicked(data: BookmarkCollectionPrivateSnippetData)
    }
}
