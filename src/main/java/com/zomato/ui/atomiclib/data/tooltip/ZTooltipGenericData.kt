package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/** A tooltip of one of several layouts: [type] ("tooltip_type_2", ...) names the layout that [data] fills. */
open class ZTooltipGenericData(
    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("data")
    @Expose
    var data: BaseTooltipData? = null,
) : Serializable

/** What every tooltip layout has: background, the side it points from, whether its anchor arrow shows, spacing. */
open class BaseTooltipData : Serializable {

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    @SerializedName("direction")
    @Expose
    var direction: String? = null

    @SerializedName("show_anchor")
    @Expose
    var showAnchor: Boolean? = null

    @SerializedName("layout_config")
    @Expose
    var layoutConfigData: LayoutConfigData? = null
}
