package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The customisation sheet's colours, set by the server: its header's and its groups' items'. */
class CustomisationBottomSheetColorConfig(
    @SerializedName("header") @Expose val headerColorConfig: HeaderColorConfig? = null,
    @SerializedName("group") @Expose val groupColorConfig: GroupColorConfig? = null,
) : Serializable {

    class HeaderColorConfig(
        @SerializedName("title_text_color") @Expose val titleTextColor: ColorData? = null,
        @SerializedName("subtitle_text_color") @Expose val subtitleTextColor: ColorData? = null,
    ) : Serializable

    class GroupColorConfig(
        @SerializedName("item") @Expose val itemColorConfig: ItemColorConfig? = null,
    ) : Serializable {

        /** Text colour of a checked ([activeTextColor]) and an unchecked ([inactiveTextColor]) item. */
        class ItemColorConfig(
            @SerializedName("active_text_color") @Expose val activeTextColor: ColorData? = null,
            @SerializedName("inactive_text_color") @Expose val inactiveTextColor: ColorData? = null,
        ) : Serializable
    }
}
