/*
 * Pairs the type 29 snippet's server data with its view. The data holds a title and an optional
 * top container, whose icon can only be read through getIconData. The view stores whatever setData
 * receives and sends taps on the whole view, not only the icon, to a SnippetClickDispatcher. The
 * host sets the listener on its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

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

/** The server's data of the image-text snippet v3 type 29. */
class V3ImageTextSnippetDataType29(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
) : UniversalRvData, Serializable {
    /**
     * The icon is private, so other code must read it through getIconData. Gson fills it from the
     * "icon" key.
     */
    class TopContainer(@SerializedName("icon") @Expose private val icon: com.zomato.ui.atomiclib.data.IconData? = null) : Serializable {
        fun getIconData(): com.zomato.ui.atomiclib.data.IconData? = icon
    }
}

/** The image-text snippet v3 type 29; a tap on its icon goes to [listener]. */
class ZV3ImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onV3ImageTextSnippetType29IconClicked(icon: com.zomato.ui.atomiclib.data.IconData?)
    }

    var listener: Interaction? = null

    var data: V3ImageTextSnippetDataType29? = null
        /**
         * Only setData can change the data, and it also resets the click listener.
         */
        private set

    fun setData(data: V3ImageTextSnippetDataType29?) {
        this.data = data
        // A new dispatcher replaces the old one on every call, even for null data.
        setOnClickListener(SnippetClickDispatcher(this, 24))
    }
}
