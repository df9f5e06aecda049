package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tooltip to show next to the view whose id is [viewId]: what it shows and how it is shown. */
open class ZTooltipDataContainer(
    @SerializedName("view_id")
    @Expose
    var viewId: String? = null,

    @SerializedName("tooltip_data")
    @Expose
    var tooltipData: ZTooltipGenericData? = null,

    @SerializedName("config")
    @Expose
    var config: ToolTipConfigData? = null,

    @SerializedName("id")
    @Expose
    var id: String? = null,
) : Serializable
