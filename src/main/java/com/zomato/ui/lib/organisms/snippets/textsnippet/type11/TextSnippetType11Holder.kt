package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/** A list row showing a text snippet (type 11); a tap on its top-right button with an action goes to [interaction]. */
class TextSnippetType11Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The snippet's data: its title and the button at its top right. */
    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("top_right_button") @Expose val topRightButton: ButtonData? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onRatingInfoClicked(clickAction: ActionItemData)
    }

    var currentData: Data? = null
        private set

    /** Shows [data]; [topRightButtonView] is the view of its top-right button. */
    fun bind(data: Data?, topRightButtonView: View) {
        currentData = data
        topRightButtonView.setOnClickListener(SnippetClickListener(this, 14))
    }
}
