package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/** A list row showing a pager snippet (type 6); a tap on its bottom container's button goes to [interaction]. */
class ViewPagerSnippetType6Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The snippet's data: a bottom container with a button. */
    class Data(@SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null) : UniversalRvData, Serializable

    class BottomContainer(@SerializedName("button") @Expose val button: ButtonData? = null) : Serializable

    interface Interaction {
        fun onViewPagerSnippetType6BottomContainerButtonClicked(clickAction: ActionItemData?, data: Data?)
    }

    var currentData: Data? = null
        private set

    /** Shows [data]; [buttonView] is the view of its bottom container's button. */
    fun bind(data: Data?, buttonView: View) {
        currentData = data
        buttonView.setOnClickListener(SnippetClickListener(this, 26))
    }
}
