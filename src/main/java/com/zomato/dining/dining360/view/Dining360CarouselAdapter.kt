package com.zomato.dining.dining360.view

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.dining.dining360.data.Dining360CarouselItem

/** The 360° view's carousel: one row an item, the selected one ([selectedIndex]) in bold; [listener] scrolls the carousel. */
class Dining360CarouselAdapter(
    val items: List<Dining360CarouselItem>,
    val listener: Listener
) : RecyclerView.Adapter<Dining360CarouselAdapter.ItemViewHolder>() {

    /** Scrolls the carousel to a position. */
    fun interface Listener {
        fun scrollTo(position: Int)
    }

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    var selectedIndex: Int = items.indexOfFirst { it.isSelected }.coerceAtLeast(0)

    /** Redraws the item at [position]. */
    fun notifyItemAt(position: Int) = notifyItemChanged(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.title
        holder.textView.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
}
