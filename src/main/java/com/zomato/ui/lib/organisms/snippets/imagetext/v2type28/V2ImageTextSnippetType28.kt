/*
 * Holds the server data of image-text snippet v2 type 28 and its view. Unlike its siblings, the
 * view keeps no data field: setData passes the data straight into the atomiclib
 * SnippetClickDispatcher, so the view itself holds no copy of it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet v2 type 28. */
class V2ImageTextSnippetDataType28(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v2 type 28; a tap hands its data to [listener]. */
class V2ImageTextSnippetType28 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onV2ImageTextSnippetType28Clicked(data: V2ImageTextSnippetDataType28?)
    }

    /**
     * Calling this again replaces the listener and the data given to it; null data still gets a
     * listener.
     */
    fun setData(data: V2ImageTextSnippetDataType28?) {
        // This dispatcher takes 10, this view and the data, in that order, unlike the v2_type2 one
        // used by sibling snippets.
        setOnClickListener(SnippetClickDispatcher(10, this, data))
    }
}
