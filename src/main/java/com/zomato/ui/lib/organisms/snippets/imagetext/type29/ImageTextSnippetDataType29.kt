package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the image-text snippet type 29: the action of a tap and its bottom container. */
class ImageTextSnippetDataType29(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
) : UniversalRvData, Serializable {

    /** The bottom container: the button at its end. */
    class BottomContainer(
        @SerializedName("end_button") @Expose val endButtonData: ButtonData? = null
    ) : Serializable
}
