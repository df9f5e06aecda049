package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The savings row of the cart: a title (its suffix icon opens details), a right button, up to two
 * bottom buttons and the action of a tap on the row. [loaderSourceId] names the row to the loader
 * shown while an action runs.
 */
class SavingsSnippetData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("bottom_button") @Expose val bottomButtonData: ButtonData? = null,
    @SerializedName("bottom_button2") @Expose private val bottomButton2Data: ButtonData? = null,
    @SerializedName("click_action") @Expose val clickActionData: ActionItemData? = null,
    @SerializedName("loader_source_id") @Expose val loaderSourceId: String? = null
) : UniversalRvData {
    fun getBottomButton2Data(): ButtonData? = bottomButton2Data
}
