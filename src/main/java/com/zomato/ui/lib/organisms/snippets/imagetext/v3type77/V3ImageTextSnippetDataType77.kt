package com.zomato.ui.lib.organisms.snippets.imagetext.v3type77

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v3 image-text snippet type 77: a title, a bottom container (whose right container holds a button) and the snippet's own action. */
class V3ImageTextSnippetDataType77(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : UniversalRvData, Serializable {
    /** The bottom row of the snippet. */
    class BottomContainer(
        @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null,
    ) : Serializable

    /** The right part of the bottom row: its button. */
    class RightContainer(
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    ) : Serializable
}
