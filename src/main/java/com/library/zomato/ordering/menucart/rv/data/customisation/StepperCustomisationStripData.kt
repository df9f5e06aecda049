package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.OutOfStockConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * One option of a stepper customisation group as its strip shows it: the option and its group, how
 * its price shows, the group's option configs, its spacing, the placeholder for a missing image,
 * and whether it can be taken now.
 */
class StepperCustomisationStripData(
    val menuItem: ZMenuItem,
    val menuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean,
    val existingOptions: HashMap<String, ModifierItemConfigData>? = null,
    val outOfStockConfig: OutOfStockConfig? = null,
    val layoutData: LayoutConfigData? = null,
    val placeholderImage: ImageData? = null,
    val isGroupMenuItemTypeV3: Boolean = false,
    val isOutOfStock: Boolean = false,
    val isEnabled: Boolean? = null,
    val isTopCornersRounded: Boolean = false,
    val horizontalSeparatorHeight: Int? = null,
    val isItemDisabled: Boolean = false,
)
