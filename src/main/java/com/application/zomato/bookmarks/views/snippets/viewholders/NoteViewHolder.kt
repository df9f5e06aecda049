/*
 * Binds a text field row of the collection sheet and reports each edit. The typed text, untrimmed,
 * is written into the bound data before the listener hears of it, so the listener reads the
 * current value.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData

/** A text field of the sheet; what is typed goes into its data and to the listener. No data hides it. */
class NoteViewHolder(val rootView: View, private val listener: ActionListener?) : RecyclerView.ViewHolder(rootView) {
    private val input: EditText = rootView.findViewById(R.id.note_input)
    private var data: BookmarkCollectionTextInputSnippetData? = null

    init {
        input.doAfterTextChanged { text ->
            data?.let {
                it.value = text?.toString()
                listener?.onTextInputSnippetChanged(it)
            }
        }
    }

    fun bind(newData: BookmarkCollectionTextInputSnippetData?) {
        // Cleared first so that the setText below, which fires the text watcher, neither writes
        // into any data nor calls the listener while binding.
        data = null
        rootView.visibility = if (newData == null) View.GONE else View.VISIBLE
        input.hint = newData?.hint?.text
        input.setText(newData?.value)
        data = newData
    }

    interface ActionListener {
        fun onTextInputSnippetChanged(data: BookmarkCollectionTextInputSnippetData)
    }
}
