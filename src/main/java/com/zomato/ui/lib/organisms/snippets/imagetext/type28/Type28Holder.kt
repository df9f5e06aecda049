package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import java.io.Serializable

/** A list row showing an image-text item (type 28); a tap hands the item to [listener]. */
class Type28Holder(itemView: View, private val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** The item: its image, its title and the action of a tap. */
    class Data(
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : UniversalRvData, Serializable

    interface Listener {
        fun onType28ItemClicked(data: Data?)
    }

    var itemData: Data? = null
        private set

    fun bind(data: Data?) {
        itemData = data
        itemView.setOnClickListener(SwitchClickListener(3, listener, this))
    }
}
