package com.zomato.ui.lib.organisms.snippets.ticket.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/** A list row showing a ticket snippet (type 3); a tap hands its data to [interaction]. */
class TicketSnippetType3Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The ticket's data: its title and the action of a tap. */
    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onTicketSnippetType3Click(data: Data?)
    }

    var currentData: Data? = null
        private set

    fun bind(data: Data?) {
        currentData = data
        itemView.setOnClickListener(SnippetClickListener(this, 18))
    }
}
