/*
 * Holds the events list's rows in one list and tells RecyclerView of each change: setItems
 * replaces all rows, addItems appends a page and removeItem drops one row. Each row's type field
 * is its view type, but every row is drawn as a plain text view that shows a title only for title
 * rows.
 */
package com.application.zomato.search.events.viewModel

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.search.events.model.EventsTitleData
import com.zomato.android.zcommons.recyclerview.BaseRecyclerViewData

/** The events list's rows (title, call-to-action strip, events), each drawn by its type. */
class EventsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** The type of the row shown at the end while a next page loads. */
        const val TYPE_LOAD_MORE = 3
    }

    val items: ArrayList<BaseRecyclerViewData> = ArrayList()

    fun setItems(list: List<BaseRecyclerViewData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only the appended range is announced: with 5 rows and 3 new ones, positions 5 to 7 are
     * inserted.
     */
    fun addItems(list: List<BaseRecyclerViewData>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun removeItem(index: Int) {
        // An index outside the list is ignored, so a stale position does nothing.
        if (index !in items.indices) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    /**
     * Rows other than EventsTitleData get null text and show blank.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = (items[position] as? EventsTitleData)?.title
    }
}
