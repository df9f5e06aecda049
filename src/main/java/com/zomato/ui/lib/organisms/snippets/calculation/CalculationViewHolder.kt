/*
 * Holds one calculation row for a RecyclerView item: Gson fills Data from the server keys, data
 * keeps the bound row, and the holder is built with an optional Interaction callback.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A bill calculation row (a label and its amount); a tap goes to [interaction]. */
class CalculationViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onCalculationItemClick(data: Data?)
    }

    /**
     * Each field may be null, so a row can arrive without a title, a value or a click action.
     */
    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("value") @Expose val value: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable

    var data: Data? = null
}
