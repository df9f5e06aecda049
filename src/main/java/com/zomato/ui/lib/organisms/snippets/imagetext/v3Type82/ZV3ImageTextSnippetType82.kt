/*
 * Pairs the type 82 snippet's data, a title and a right tag, with its view. The view keeps the
 * data read-only outside setData. It puts a SnippetClickDispatcher on the whole view rather than
 * only on the tag. The host assigns the listener separately.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82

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

/** The server's data of the image-text snippet v3 type 82. */
class V3ImageTextSnippetDataType82(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_tag") @Expose val rightTag: com.zomato.ui.atomiclib.data.TagData? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v3 type 82; a tap on its right tag hands its data to [listener]. */
class ZV3ImageTextSnippetType82 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        /**
         * Gets the whole snippet data, which may be null, rather than just the tag.
         */
        fun onV3ImageTextSnippetType82RightTagClicked(data: V3ImageTextSnippetDataType82?)
    }

    var listener: Interaction? = null

    var data: V3ImageTextSnippetDataType82? = null
        /**
         * Only setData writes the data, so it changes together with the click listener.
         */
        private set

    fun setData(data: V3ImageTextSnippetDataType82?) {
        this.data = data
        // Each call installs a new dispatcher, even when data is null.
        setOnClickListener(SnippetClickDispatcher(this, 27))
    }
}
