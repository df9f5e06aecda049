package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The "+N more add-ons" row of the customisation sheet: the add-ons it hides ([remainingItems]),
 * a few of their pictures stacked ([imagesConfig]) and the label that opens or closes them.
 */
class AddOnsCollapsibleData(
    val remainingItems: List<ZMenuItem>? = null,
    val collapseData: CollapseData? = null,
    val imagesConfig: ImagesConfig? = null,
    val bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    var isExpanded: Boolean = false
) : UniversalRvData {

    val remainingItemsCount: Int
        get() = remainingItems?.size ?: 0

    /** The label shown while the add-ons are hidden ("{count} more"). */
    data class CollapseData(val collapseLabel: TextData? = null) : Serializable

    /** How many pictures are stacked, their size, and the picture of an add-on without one. */
    data class ImagesConfig(
        val imageCount: Int? = null,
        val defaultImageUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null
    ) : Serializable
}
