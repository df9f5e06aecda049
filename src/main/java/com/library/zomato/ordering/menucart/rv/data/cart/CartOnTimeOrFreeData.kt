package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The delivery feature that a cart on-time-or-free row offers; it is reported with each selection change. */
enum class DELIVERY_FEATURE_SNIPPET_TYPE {
    ON_TIME_OR_FREE,
    PRIORITY_DELIVERY
}

/**
 * A cart row for a delivery feature: a "checkbox" [type] row toggles [selected] for [itemName] at [amount]
 * (or shows [applyPopupObject] first), with its texts, a static or animated [image], a top tag and a bottom strip.
 * [playAnimation] and [isCheckboxAnimated] record what the row has already played.
 */
class CartOnTimeOrFreeData(
    val itemName: String? = null,
    val amount: Double? = null,
    val selected: Boolean? = null,
    val type: String? = null,
    val snippetType: DELIVERY_FEATURE_SNIPPET_TYPE = DELIVERY_FEATURE_SNIPPET_TYPE.ON_TIME_OR_FREE,
    val title: String? = null,
    val subtitle: TextData? = null,
    val rightLabel: String? = null,
    val knowMore: ButtonData? = null,
    val image: ImageData? = null,
    val topTagData: TagData? = null,
    val bgColor: ColorData? = null,
    val applyPopupObject: PopupObject? = null,
    val bottomContainerData: BottomContainerData? = null,
    val shouldAnimateCheckbox: Boolean = false,
    var playAnimation: Boolean = false,
    var isCheckboxAnimated: Boolean = false,
) : UniversalRvData {

    /** The strip under the row: an image, a title and a button, on [bgColor]; [clickAction] is the strip's own tap. */
    class BottomContainerData(
        val leftImage: ImageData? = null,
        val title: String? = null,
        val rightButton: ButtonData? = null,
        val clickAction: ActionItemData? = null,
        val bgColor: ColorData? = null,
    )
}
