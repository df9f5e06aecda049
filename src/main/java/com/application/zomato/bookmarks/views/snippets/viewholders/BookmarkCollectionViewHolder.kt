/*
 * Holds a bookmark collection row's title and circular image views, looked up once by id, plus an
 * optional listener that receives action item clicks.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class BookmarkCollectionViewHolder(
    val rootView: View,
    val listener: ActionListener?,
) : RecyclerView.ViewHolder(rootView) {
    /**
     * Both fields are nullable, so a layout without these ids leaves them null instead of failing.
     */
    val titleView: ZTextView? = rootView.findViewById(R.id.title)
    val imageView: ZCircularImageView? = rootView.findViewById(R.id.image)

    interface ActionListener {
        fun onActionItemClicked(actionItem: ActionItemData)
    }
}
