package com.library.zomato.ordering.order.ordersummary

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.viewholder.KeyValueViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryViewHolder
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/**
 * The rows of a past order's summary: key/value rows ([KeyValueRow]) and the other rows of the
 * summary (your order, call rows, ...). [holder] gives the rows their way back to the screen; taps
 * on call rows go to [callListener].
 */
class OrderSummaryAdapter(
    val holder: Any?,
    val resId: Int,
    val callListener: View.OnClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A label/value row of the summary. */
    class KeyValueRow(val data: KeyValueStringPairData) : CustomRecyclerViewData() {
        init {
            type = TYPE_KEY_VALUE
        }
    }

    var items: MutableList<CustomRecyclerViewData?>? = ArrayList()

    /** The call rows, in the order their positions are looked up. */
    val callDataList: MutableList<CustomRecyclerViewData> = ArrayList()

    fun setData(rows: List<CustomRecyclerViewData?>) {
        items = rows.toMutableList()
        callDataList.clear()
        rows.filterIsInstance<OrderSummaryCallData>().forEach { callDataList.add(it) }
        notifyDataSetChanged()
    }

    /** Binds every row again (e.g. after the order was marked a favourite). */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int = items?.getOrNull(position)?.type ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(NitroTextView(parent.context).apply { id = R.id.key_text }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(NitroTextView(parent.context).apply { id = R.id.value_text })
        }
        return if (viewType == TYPE_KEY_VALUE) KeyValueViewHolder(row) else OrderSummaryViewHolder(row)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.getOrNull(position)
        when {
            viewHolder is KeyValueViewHolder -> viewHolder.bind((item as? KeyValueRow)?.data)
            item is OrderSummaryCallData -> {
                viewHolder.itemView.findViewById<NitroTextView>(R.id.key_text).text = item.title
                viewHolder.itemView.setOnClickListener(callListener)
            }
        }
    }

    companion object {
        const val TYPE_KEY_VALUE = 1
    }
}
