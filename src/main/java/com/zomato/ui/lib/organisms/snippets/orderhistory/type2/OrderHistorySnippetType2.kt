package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A past-order snippet (type 2); its feedback button, its footer and its top container go to [interaction]. */
class OrderHistorySnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        /** The feedback button was tapped, with the rating it carries, if any. */
        fun onFeedbackButtonClicked(clickAction: ActionItemData?, rating: Int?)

        /** The footer was tapped, with its action. */
        fun onOrderHistoryType2HandleCLickAction(clickAction: ActionItemData?)

        /** The top container was tapped. */
        fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetDataType2?)

        /** One of the order's buttons was tapped, with the order's id and the button's action. */
        fun onOrderHistoryType2ButtonClicked(orderId: String?, clickAction: ActionItemData?)

        /** An action of the snippet (e.g. a tapped image's preview) to run. */
        fun handleClickAction(clickAction: ActionItemData)
    }

    /** The same as [interaction]. */
    val listener: Interaction?
        get() = interaction

    var snippetData: OrderHistorySnippetDataType2? = null
        private set

    val orderId: String?
        get() = snippetData?.orderId

    /** The same as [snippetData]. */
    val currentData: OrderHistorySnippetDataType2?
        get() = snippetData

    fun setData(data: OrderHistorySnippetDataType2?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
