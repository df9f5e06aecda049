package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A rating row with a list of items that [iconView] opens and closes. */
class AddRatingSnippetType3ViewHolder(
    itemView: View,
    val iconView: TextView,
    val itemsContainer: ViewGroup
) : RecyclerView.ViewHolder(itemView) {

    class Data(
        @SerializedName("items") @Expose val items: List<Serializable>? = null,
        @SerializedName("expand_icon") @Expose val expandIcon: IconData? = null,
        @SerializedName("collapsed_icon") @Expose val collapsedIcon: IconData? = null,
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null
    ) : Serializable

    var snippetData: Data? = null

    /** Shows the first [count] item views of [data] and hides the rest. */
    fun setChildCount(data: Data?, count: Int) {
        val shown = minOf(count, data?.items?.size ?: 0)
        for (index in 0 until itemsContainer.childCount) {
            itemsContainer.getChildAt(index).visibility = if (index < shown) View.VISIBLE else View.GONE
        }
    }
}
