package com.zomato.ui.lib.organisms.snippets.imagetext.v2type81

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

/** The server's data of the image-text snippet v2 type 81. */
class V2ImageTextSnippetDataType81(
    @SerializedName("title") @Expose val title: TextData? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v2 type 81; a tap does nothing more than show it is pressed. */
class ZV2ImageTextSnippetType81 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var data: V2ImageTextSnippetDataType81? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType81?) {
        this.data = data
        setOnClickListener(SnippetClickDispatcher(this, 20))
    }
}
