package com.zomato.ui.lib.organisms.snippets.savings.type1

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

/** A list row showing the savings snippet (type 1); a tap on its bottom container goes to [interaction]. */
class SavingSnippetType1Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The savings snippet's data: its title and a bottom container with a button. */
    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    ) : UniversalRvData, Serializable

    class BottomContainer(@SerializedName("button") @Expose val button: ButtonData? = null) : Serializable

    interface Interaction {
        fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, data: Data?)
    }

    var currentData: Data? = null
        private set

    fun bind(data: Data?) {
        currentData = data
        itemView.setOnClickListener(SnippetClickListener(this, 5))
    }
}
