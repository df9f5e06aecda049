package com.zomato.ui.lib.organisms.snippets.snackbar.type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/** A list row showing a snack bar (type 1); a tap on it or on its tag goes to [interaction]. */
class SnackbarType1Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The server's data of the snack bar: its title and its tag. */
    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("tag") @Expose val tag: TagData? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onTagClicked(clickAction: ActionItemData?)
        fun onSnackbarClicked(data: Data?)
    }

    var currentData: Data? = null
        private set

    fun bind(data: Data?) {
        currentData = data
        itemView.setOnClickListener(SnippetClickListener(this, 7))
    }
}
