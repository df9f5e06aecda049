package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher
import java.io.Serializable

/** The server's data of the image-text snippet v3 type 1. */
class V3ImageTextSnippetDataType1(
    @SerializedName("title") @Expose val title: TextData? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v3 type 1; a tap on it is only tracked. */
class ZV3ImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var currentData: V3ImageTextSnippetDataType1? = null
        private set

    /** The snippet's view, which holds the data shown. */
    val view: ZV3ImageTextSnippetType1
        get() = this

    fun setData(data: V3ImageTextSnippetDataType1?) {
        currentData = data
        setOnClickListener(SnippetClickDispatcher(this, 28))
    }
}
