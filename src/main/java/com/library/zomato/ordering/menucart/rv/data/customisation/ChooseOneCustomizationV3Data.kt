package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A "choose one" group of the customisation sheet drawn as image strips ([zMenuGroup], the [index]-th group): prices
 * in [currency], as deltas over the cheapest option when [enableDeltaPriceCustomisation]; an [isOutOfStock] group
 * shows no choice, an [isEnabled] false one takes none.
 */
class ChooseOneCustomizationV3Data(
    val zMenuGroup: ZMenuGroup,
    val index: Int = 0,
    val currency: String? = null,
    val isCurrencySuffix: Boolean = false,
    val enableDeltaPriceCustomisation: Boolean = false,
    val isEnabled: Boolean? = null,
    val isOutOfStock: Boolean = false,
    val reverseLayout: Boolean = false,
    val groupItemConfig: HashMap<String, ModifierItemConfigData>? = null,
) : UniversalRvData
