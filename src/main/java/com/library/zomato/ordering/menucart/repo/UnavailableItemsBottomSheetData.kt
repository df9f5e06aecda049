package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The sheet the menu shows for saved-cart dishes it no longer offers: its header, title and buttons. */
class UnavailableItemsBottomSheetData(
    @SerializedName("header_title") @Expose val headerTitle: HeaderTitle? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("top_button") @Expose val topButton: ButtonData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
) : Serializable {

    class HeaderTitle(@SerializedName("title") @Expose val title: TextData? = null) : Serializable
}
