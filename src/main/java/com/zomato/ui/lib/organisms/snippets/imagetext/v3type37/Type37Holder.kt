package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import java.io.Serializable

/** A list row showing an image-text snippet v3 type 37; a tap on a bound row hands its data to [listener]. */
class Type37Holder(itemView: View, private val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** The snippet's data: its title and the action of a tap. */
    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    interface Listener {
        fun onZV3ImageTextSnippetType37Click(data: Data)
    }

    var snippetData: Data? = null
        private set

    fun bind(data: Data?) {
        snippetData = data
        itemView.setOnClickListener(SwitchClickListener(7, this, listener))
    }
}
