package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.OutOfStockConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A customisation group whose options are each taken a number of times with a stepper: the group
 * (its options and limits), how prices show, each option's config by item id, and the group's
 * [index] in the sheet. [isEnabled] false makes a tap on the group ask to edit it instead.
 */
class StepperCustomisationGroupData(
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean,
    val index: Int,
    val groupItemConfig: HashMap<String, ModifierItemConfigData>? = null,
    val outOfStockConfig: OutOfStockConfig? = null,
    val placeHolderImageData: ImageData? = null,
    val isGroupMenuItemTypeV3: Boolean = false,
    val isOutOfStock: Boolean = false,
    val isEnabled: Boolean? = null,
) : UniversalRvData
