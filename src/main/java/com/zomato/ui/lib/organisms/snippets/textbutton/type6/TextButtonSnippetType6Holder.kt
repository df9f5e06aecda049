package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/** A list row showing a text button snippet (type 6); a tap on its bottom right button is tracked and goes to [interaction]. */
class TextButtonSnippetType6Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The snippet's data: a bottom container with a right button. */
    class Data(@SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null) : UniversalRvData, Serializable

    class BottomContainer(@SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null) : Serializable

    interface Interaction {
        fun onZTextButtonSnippetType6RightButtonClicked(clickAction: ActionItemData?)
    }

    var currentData: Data? = null
        private set

    /** Shows [data]; [rightButtonView] is the view of its right button. */
    fun bind(data: Data?, rightButtonView: View) {
        currentData = data
        rightButtonView.setOnClickListener(SnippetClickListener(this, 12))
    }
}
