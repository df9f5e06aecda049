package com.library.zomato.ordering.menucart.rv.data.customisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One card of a bundled customisation section: the [menuItem] it adds, its texts, the strip at its
 * bottom, whether it is the chosen one, and its [type] and [rank] in the section.
 * [calculatedHeight] is the card height (px) the section gives all its cards, 0 until measured.
 */
class MenuCustomisationBundledItemData(
    val menuItem: ZMenuItem?,
    val title: TextData?,
    val subtitle: TextData? = null,
    val bottomContainerData: BottomContainerData? = null,
    var isSelected: Boolean = false,
    val type: String? = null,
    val rank: Int? = null,
) : Serializable {
    var calculatedHeight: Int = 0

    /** The strip at the card's bottom: a line of text on its own background. */
    class BottomContainerData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    ) : Serializable
}
