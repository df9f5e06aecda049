/*
 * Binds a Data holding one ButtonData to a RecyclerView row: bind stores it and, when the button
 * has a click action, attaches a SwitchClickListener to actionButton; the Interaction callback
 * takes a non-null action with the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import java.io.Serializable

/** A list row showing an image-text snippet v3 type 6; a tap on its [actionButton] is tracked and goes to [interaction]. */
class Type6Holder(itemView: View, val actionButton: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The snippet's data: its button. */
    class Data(@SerializedName("button") @Expose val buttonData: ButtonData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onV3ImageTextSnippetType6ButtonClicked(action: ActionItemData, data: Data?)
    }

    val context: Context
        get() = itemView.context

    var snippetData: Data? = null
        private set

    /**
     * A row is reused for other items, so with no click action the listener is set to null;
     * otherwise a tap on this row would still run the previous item's action.
     */
    fun bind(data: Data?) {
        snippetData = data
        data?.buttonData?.clickAction?.let { actionButton.setOnClickListener(SwitchClickListener(8, this, it)) }
            ?: actionButton.setOnClickListener(null)
    }
}
