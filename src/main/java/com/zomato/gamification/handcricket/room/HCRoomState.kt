/*
 * Gson model of the room screen. The centre holds the code container and the first button
 * container, and the bottom holds one button. Every field is nullable with a null default, so a
 * key missing from the JSON leaves that part null, and readers must check each level.
 */
package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What the hand-cricket room shows; its centre holds the room code, whose tap runs [CodeContainer.clickAction]. */
class HCRoomState(
    @SerializedName("center_container") @Expose val centerContainer: CenterContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null
) : Serializable {
    /**
     * The bottom bar's single button.
     */
    class BottomContainer(
        @SerializedName("button") @Expose val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null
    ) : Serializable

    class ButtonContainer(
        @SerializedName("enabled_button") @Expose val enabledButton: com.zomato.ui.atomiclib.data.button.ButtonData? = null
    ) : Serializable


    /**
     * Only these two keys are read; Gson ignores any other keys in the centre's JSON.
     */
    class CenterContainer(
        @SerializedName("code_container") @Expose val codeContainer: CodeContainer? = null,
        @SerializedName("button_container_1") @Expose val buttonContainer1: ButtonContainer? = null
    ) : Serializable

    class CodeContainer(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable
}
