/*
 * Holds the v3 type 10 snippet's server data, a title and a left container carrying a click
 * action, and wires taps: setData stores the data and sets a SnippetClickDispatcher made from this
 * view and the number 21 as the click listener, while listener holds the callback that takes an
 * ActionItemData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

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

/** The server's data of the image-text snippet v3 type 10. */
class V3ImageTextSnippetDataType10(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("left_container") @Expose val leftContainer: LeftContainer? = null,
) : UniversalRvData, Serializable {
    /**
     * Both the container and its action are nullable, so data?.leftContainer?.clickAction yields
     * null when either is absent.
     */
    class LeftContainer(@SerializedName("click_action") @Expose val clickAction: ActionItemData? = null) : Serializable
}

/** The image-text snippet v3 type 10; a tap runs its left container's action through [listener]. */
class ZV3ImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?)
    }

    var listener: Interaction? = null

    var data: V3ImageTextSnippetDataType10? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType10?) {
        this.data = data
        // Installed even when data is null.
        setOnClickListener(SnippetClickDispatcher(this, 21))
    }
}
