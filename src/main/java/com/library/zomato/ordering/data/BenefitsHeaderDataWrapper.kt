package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The strip above the benefits of a cart or menu: its colour and its header (a title between two icons). */
class BenefitsHeaderDataWrapper(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("header") @Expose val headerData: HeaderData? = null,
) : UniversalRvData, Serializable {

    class HeaderData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("prefix_icon") @Expose val prefixIcon: IconData? = null,
        @SerializedName("suffix_icon") @Expose val suffixIcon: IconData? = null,
    ) : Serializable
}
