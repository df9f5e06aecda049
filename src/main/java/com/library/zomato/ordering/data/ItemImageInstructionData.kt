package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The customisation sheet's row for a picture the user adds to a dish (a photo for a cake): the
 * upload prompt while [isDefault], else the picked picture beside its preview. [isEnabled] false
 * turns a tap on the row's action into a retry.
 */
class ItemImageInstructionData(
    @SerializedName("is_default")
    @Expose
    val isDefault: Boolean = true,
    @SerializedName("default_state")
    @Expose
    val defaultState: UiState? = null,
    @SerializedName("final_state")
    @Expose
    val finalState: UiState? = null,
    @SerializedName("error_message")
    @Expose
    val errorMessage: TextData? = null,
    @SerializedName("is_enabled")
    @Expose
    val isEnabled: Boolean? = null,
) : UniversalRvData, Serializable {

    /** What the row shows in one state: its title and icons, the two pictures with their titles, its fill and border. */
    class UiState(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("left_icon") @Expose val leftIconData: IconData? = null,
        @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
        @SerializedName("user_selected_image") @Expose val userSelectedImageData: ImageData? = null,
        @SerializedName("user_selected_title") @Expose val userSelectedTitle: TextData? = null,
        @SerializedName("preview_image") @Expose val previewImageData: ImageData? = null,
        @SerializedName("preview_image_title") @Expose val previewImageTitle: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
        @SerializedName("border") @Expose val border: Border? = null,
        @SerializedName("click_action") @Expose val clickActionData: ActionItemData? = null,
    ) : Serializable
}
