/*
 * Holds the server data of image-text snippet v2 type 40, whose button sits inside a bottom
 * container, with the view that shows it. setData stores the data and installs a v2_type2 click
 * dispatcher built from the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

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

/** The server's data of the image-text snippet v2 type 40. */
class V2ImageTextSnippetDataType40(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
) : UniversalRvData, Serializable {
    /**
     * Wraps the single button read from the JSON key button; it may be null.
     */
    class BottomContainer(@SerializedName("button") @Expose val buttonData: ButtonData? = null) : Serializable
}

/** The image-text snippet v2 type 40; a tap runs its bottom button through [listener]. */
class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        /**
         * Takes the action and its button as separate arguments, and either may be null.
         */
        fun onZV2ImageTextSnippetType40ButtonClicked(clickAction: ActionItemData?, button: ButtonData?)
    }

    var listener: Interaction? = null

    var data: V2ImageTextSnippetDataType40? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType40?) {
        this.data = data
        // Each call replaces the old listener; 9 is passed as given.
        setOnClickListener(SnippetClickDispatcher(this, 9))
    }
}
