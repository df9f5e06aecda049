package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import java.io.Serializable

/** The server's data of the text snippet (type 10) that the type 6 row shows. */
class TextSnippetType10Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

/** A list row showing a text snippet (type 6); a tap hands its data to [interaction]. */
class TextSnippetType6Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    }

    fun bind(data: TextSnippetType10Data) {
        itemView.setOnClickListener(SwitchClickListener(16, this, data))
    }
}
