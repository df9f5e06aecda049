package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * The collapsible header of the tracking page: its subtitles and status pill, and the state the
 * header view keeps on it (progress, collapsed, timeline shown).
 */
class CrystalHeaderViewData(
    @SerializedName("is_collapsable") var isCollapsable: Boolean? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    @SerializedName("pill") val pillData: PillData? = null,
) : Serializable {
    var motionProgress: Float = 0f
    var collapsed: Boolean = false
    var timelineVisibility: Boolean = false

    /** The status pill: a left and a right text, split by a line or a dot. */
    class PillData(
        /** The state the pill shows; a new state restyles it, the same state only refreshes its texts. */
        @SerializedName("state") val pillNewState: String? = null,
        @SerializedName("left") val leftData: PillItemData? = null,
        @SerializedName("right") val rightData: PillItemData? = null,
        @SerializedName("border") val borderData: Border? = null,
        @SerializedName("bg_color") val bgColor: ColorData? = null,
        @SerializedName("separator_color") val separatorColor: ColorData? = null,
        @SerializedName("show_line_separator") val shouldShowLineSeparator: Boolean? = null,
    ) : Serializable

    class PillItemData(@SerializedName("title") val titleData: TextData? = null) : Serializable
}
