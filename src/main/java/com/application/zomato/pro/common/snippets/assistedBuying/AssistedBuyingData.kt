package com.application.zomato.pro.common.snippets.assistedBuying

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

/**
 * The membership page's assisted-buying pill: whether it shows ([shouldShow], null shows it), its
 * widget, how long it holds expanded ([animationHoldTime], ms), whether it then collapses, and the
 * [checksum] that tells a pill already seen from a new one.
 */
class AssistedBuyingData(
    @SerializedName("should_show")
    val shouldShow: Boolean? = null,
    @SerializedName("floating_pill_widget")
    val floatingPillWidget: FloatingPillWidgetData? = null,
    @SerializedName("animation_hold_time")
    val animationHoldTime: Long? = null,
    @SerializedName("should_collapse")
    val shouldCollapse: Boolean? = null,
    @SerializedName("checksum")
    val checksum: String? = null
)

/** The pill's [icon] and its colours when expanded and when collapsed. */
class FloatingPillWidgetData(
    @SerializedName("icon")
    val icon: IconData? = null,
    @SerializedName("expanded_config")
    val expandedConfig: FloatingPillConfig? = null,
    @SerializedName("collapsed_config")
    val collapsedConfig: FloatingPillConfig? = null
)

/** One state's background ([bgColor1]) and icon colour. */
class FloatingPillConfig(
    @SerializedName("bg_color1")
    val bgColor1: ColorData? = null,
    @SerializedName("icon_color")
    val iconColor: ColorData? = null
)
