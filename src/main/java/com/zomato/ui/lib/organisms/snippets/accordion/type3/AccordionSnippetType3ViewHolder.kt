package com.zomato.ui.lib.organisms.snippets.accordion.type3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An accordion row; a tap on [container] opens or closes it and tells [listener]. */
class AccordionSnippetType3ViewHolder(
    itemView: View,
    val container: View,
    val contentView: View,
    val listener: Listener?
) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun handleAccordionSnippetType3Tap(data: Data?)
    }

    class Data(
        @SerializedName("expanded") @Expose var expanded: Boolean? = null
    ) : Serializable

    /** The tracking key that carries the expand state. */
    val key: String = "expanded"
    var snippetData: Data? = null

    fun updateExpandState(expanded: Boolean, animate: Boolean) {
        contentView.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
