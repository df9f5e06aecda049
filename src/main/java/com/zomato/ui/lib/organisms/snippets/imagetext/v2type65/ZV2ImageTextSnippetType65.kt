/*
 * Holds the type 65 snippet's server data and wires its taps: setData stores the data, then sets a
 * SnippetClickDispatcher made from this view and the number 13 as the click listener;
 * interactionListener holds the Interaction, whose one callback takes both an ActionItemData and
 * the data object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher
import java.io.Serializable

/** The server's data of the image-text snippet v2 type 65. */
class V2ImageTextSnippetDataType65(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v2 type 65; a tap hands its action and data to [interactionListener]. */
class ZV2ImageTextSnippetType65 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, data: V2ImageTextSnippetDataType65?)
    }

    /**
     * Named interactionListener here, not listener as in the sibling snippets, so callers must set
     * this property; this class only stores it and never invokes it.
     */
    var interactionListener: Interaction? = null

    var data: V2ImageTextSnippetDataType65? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType65?) {
        this.data = data
        setOnClickListener(SnippetClickDispatcher(this, 13))
    }
}
