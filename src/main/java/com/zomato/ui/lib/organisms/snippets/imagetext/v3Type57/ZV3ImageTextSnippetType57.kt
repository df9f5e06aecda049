/*
 * Pairs the type 57 snippet's data, a title and a click action, with its view. setData keeps the
 * data and puts a new SnippetClickDispatcher on the whole view. The static onSnippetClicked hands
 * the snippet's stored data to its listener. So the data a listener gets is whatever setData last
 * stored, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher
import java.io.Serializable

/** The server's data of the image-text snippet v3 type 57. */
class V3ImageTextSnippetDataType57(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v3 type 57; a tap hands its data to [listener]. */
class ZV3ImageTextSnippetType57 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onZV3ImageTextSnippetType57Clicked(data: V3ImageTextSnippetDataType57?)
    }

    var listener: Interaction? = null

    var data: V3ImageTextSnippetDataType57? = null
        /**
         * The setter is private, so setData is the one way to change what a tap hands over.
         */
        private set

    fun setData(data: V3ImageTextSnippetDataType57?) {
        this.data = data
        setOnClickListener(SnippetClickDispatcher(this, 26))
    }

    companion object {
        /**
         * With JvmStatic, Java code can call this as a plain static method of
         * ZV3ImageTextSnippetType57.
         */
        @JvmStatic
        fun onSnippetClicked(snippet: ZV3ImageTextSnippetType57) {
            // The safe call skips the callback when the listener is null, so a tap before the host
            // sets one is dropped.
            snippet.listener?.onZV3ImageTextSnippetType57Clicked(snippet.data)
        }
    }
}
