package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.view.ViewClickDispatcher
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction

/** A list row showing a restaurant card v2 type 15; a tap goes to its interaction with the card's data. */
class ResCardType15Holder(itemView: View, private val interaction: ResCardInteraction?) : RecyclerView.ViewHolder(itemView) {

    fun getInteraction(): ResCardInteraction? = interaction

    var currentData: ResCardDataType15? = null
        private set

    fun bind(data: ResCardDataType15?) {
        currentData = data
        itemView.setOnClickListener(ViewClickDispatcher(this, 26))
    }
}
