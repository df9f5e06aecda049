package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the order-tracking snippet type 6: a title, a row of highlighted icons, a top-right button and a bottom message. */
class CrystalSnippetDataType6(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("icons") @Expose val icons: List<IconDataWithHighlight>? = null,
) : UniversalRvData, Serializable {
    /** The button at the top right; its taps are tracked unless it turns tracking off. */
    @SerializedName("top_right_button")
    @Expose
    val topRightButton: ButtonData = ButtonData()

    /** What a tap on the snippet does. */
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

    /** The message row at the bottom; a tap runs its action. */
    @SerializedName("bottom_message_container")
    @Expose
    val bottomMessageContainer: BottomMessageContainer? = null

    class BottomMessageContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : Serializable
}
