package com.zomato.ui.lib.organisms.snippets.imagetext.v2type45

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet v2 type 45: a top container (header) over the snippet. */
class V2ImageTextSnippetDataType45(
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
) : UniversalRvData, Serializable {

    /** The header: its title and the action of a tap on it; its taps are tracked unless the data opts out. */
    class TopContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : BaseTrackingData(), Serializable
}

/** The image-text snippet v2 type 45; a tap on its header is tracked and hands the snippet's data to [interaction]. */
class V2ImageTextSnippetType45 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    }

    var currentData: V2ImageTextSnippetDataType45? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType45?) {
        currentData = data
        data?.topContainer?.let { setOnClickListener(ImageTextClickListener(0, it, this)) } ?: run {
            setOnClickListener(null)
            isClickable = false
        }
    }
}
