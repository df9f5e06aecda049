package com.zomato.ui.lib.organisms.snippets.filters.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * One filter pill: its text, the cross icon shown while applied, whether it is applied or disabled,
 * its colours in each state and its corner radius (dp); [showShimmer] while its result loads.
 */
class PillData(
    @SerializedName("id") @Expose val id: String = "",
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("cross_icon") @Expose val crossIcon: IconData? = null,
    @SerializedName("is_applied") @Expose var isApplied: Boolean? = null,
    @SerializedName("is_disabled") @Expose var isDisabled: Boolean? = null,
    @SerializedName("color_config") @Expose val colorConfig: ColorConfig? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("show_shimmer") @Expose var showShimmer: Boolean? = null,
    var isLastRowItem: Boolean? = null,
    var isTracked: Boolean = false,
) : BaseTrackingData() {

    /** A pill's background and border when not applied ([defaultBgColor], [defaultBorder]) and when applied. */
    class ColorConfig(
        @SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData? = null,
        @SerializedName("default_border") @Expose val defaultBorder: Border? = null,
        @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
        @SerializedName("selected_border") @Expose val selectedBorder: Border? = null,
    ) : Serializable
}
