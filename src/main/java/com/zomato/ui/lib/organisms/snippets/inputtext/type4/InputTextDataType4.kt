package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The server's data of the input box type 4 (e.g. the bill amount): the input in its middle
 * container (its title is the amount shown), and a bottom container with its button and action.
 */
class InputTextDataType4(
    @SerializedName("middle_container") @Expose val middleContainer: MiddleContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
) : UniversalRvData, Serializable {

    class MiddleContainer(
        @SerializedName("input_data") @Expose val inputData: InputData? = null,
    ) : Serializable

    /** The input: its text ([titleData]) and the hint shown while it is empty. */
    class InputData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("placeholder") @Expose val placeholder: TextData? = null,
    ) : Serializable

    /** The row under the input: its button, and the action run when the amount is unchanged. */
    class BottomContainer(
        @SerializedName("button") @Expose val button: ButtonData? = null,
        @SerializedName("click_action") @Expose val bottomClickAction: ActionItemData? = null,
    ) : Serializable
}
