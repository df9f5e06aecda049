package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What the hand-cricket room shows; its centre holds the room code, whose tap runs [CodeContainer.clickAction]. */
class HCRoomState(
    @SerializedName("center_container") @Expose val centerContainer: CenterContainer? = null
) : Serializable {

    class CenterContainer(
        @SerializedName("code_container") @Expose val codeContainer: CodeContainer? = null
    ) : Serializable

    class CodeContainer(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable
}
