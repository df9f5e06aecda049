package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/** Shows image-text snippets (type 30) in a list. */
class ImageTextViewRendererType30 {

    /** The snippet's data: its title and the icon at its right. */
    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    ) : UniversalRvData, Serializable

    interface Interaction {
        fun onImageTextType30RightIconClick(clickAction: ActionItemData?)
    }

    /** A row of the snippet; a tap on its right icon ([rightIconView]) goes to [interaction]. */
    class ViewHolder(itemView: View, private val rightIconView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
        var currentData: Data? = null
            private set

        fun bind(data: Data?) {
            currentData = data
            rightIconView.setOnClickListener(SnippetClickListener(this, 27))
        }
    }
}
