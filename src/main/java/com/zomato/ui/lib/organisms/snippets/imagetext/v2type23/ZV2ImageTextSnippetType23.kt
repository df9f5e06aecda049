/*
 * Holds the server data of image-text snippet v2 type 23 and the view that shows it. setData
 * stores the data on the view and then installs a click dispatcher that is handed the snippet
 * itself, not the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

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

/** The server's data of the image-text snippet v2 type 23. */
class V2ImageTextSnippetDataType23(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v2 type 23; a tap is tracked and hands its data to [listener]. */
class ZV2ImageTextSnippetType23 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        /**
         * The isLongClick flag lets one callback serve both a plain tap and a long press.
         */
        fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isLongClick: Boolean)
    }

    var listener: Interaction? = null

    /**
     * Holds the bound data object despite its name; only setData writes it, and data reads it.
     */
    var dataId: V2ImageTextSnippetDataType23? = null
        private set

    /** The same as [dataId]. */
    val data: V2ImageTextSnippetDataType23?
        get() = dataId

    fun setData(data: V2ImageTextSnippetDataType23?) {
        dataId = data
        // Each call swaps in a new dispatcher, even when data is null; 5 is passed as given.
        setOnClickListener(SnippetClickDispatcher(this, 5))
    }
}
