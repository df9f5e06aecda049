package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The image-text snippet type 29; a tap hands its [data] to the listener. */
class ImageTextSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class Data(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null
    ) : Serializable

    /** The bottom container: the button at its end. */
    class BottomContainer(
        @SerializedName("end_button") @Expose val endButtonData: com.zomato.ui.atomiclib.data.button.ButtonData? = null
    ) : Serializable

    var data: Data? = null

    /** The same as [data]. */
    val snippetData: Data?
        get() = data

    interface ImageTextSnippetType29Listener {
        fun onType29ItemClicked(data: Data?)
        fun onType29ButtonClicked(clickAction: ActionItemData?)
    }
}
