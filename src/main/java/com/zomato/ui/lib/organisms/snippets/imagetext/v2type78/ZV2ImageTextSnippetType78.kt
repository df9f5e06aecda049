/*
 * Holds the type 78 snippet's server data, a title and a nullable quantity, and wires its taps:
 * setData stores the data and sets a SnippetClickDispatcher made from this view and the number 18
 * as the click listener, while listener holds the Interaction that takes the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type78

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

/** The server's data of the image-text snippet v2 type 78. */
class V2ImageTextSnippetDataType78(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("quantity") @Expose val quantity: Int? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v2 type 78; a tap on its stepper adds one through [listener]. */
class ZV2ImageTextSnippetType78 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onMetadataInterfaceStepperIncrementClicked(data: V2ImageTextSnippetDataType78?)
    }

    var listener: Interaction? = null

    /**
     * Only setData writes it; its quantity field may be null, so readers must handle a missing
     * count rather than assume zero.
     */
    var data: V2ImageTextSnippetDataType78? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType78?) {
        this.data = data
        setOnClickListener(SnippetClickDispatcher(this, 18))
    }
}
