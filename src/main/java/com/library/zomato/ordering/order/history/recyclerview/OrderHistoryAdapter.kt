package com.library.zomato.ordering.order.history.recyclerview

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cards of the past-orders list; a tap on a card goes to [listener] with its position. */
class OrderHistoryAdapter(val listener: Listener?) : RecyclerView.Adapter<OrderHistoryViewHolder>() {

    interface Listener {
        fun onCardClicked(position: Int, cardData: OrderHistoryCardData)
    }

    /** Told of a tap on an order item of a card, with the tab of the order it opens. */
    interface ItemInteraction {
        fun onOrderItemClicked(position: Int, tabId: String?)
    }

    /** A past order's card; [ratingNowSnippetData] asks to rate it. */
    class OrderHistoryCardData(val ratingNowSnippetData: RatingNowData? = null) : UniversalRvData

    class RatingNowData(val button: ButtonData? = null)

    private val items: MutableList<UniversalRvData> = ArrayList()

    fun setItems(list: List<UniversalRvData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** The card at [position], or null when the row there is not a card (or there is none). */
    fun getCardData(position: Int): OrderHistoryCardData? = items.getOrNull(position) as? OrderHistoryCardData

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder =
        OrderHistoryViewHolder(LinearLayout(parent.context))

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {}
}
