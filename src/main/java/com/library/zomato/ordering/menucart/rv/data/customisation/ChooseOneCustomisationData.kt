package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.OutOfStockConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A "choose one" group of the customisation sheet ([zMenuGroup], the [index]-th group): its
 * options' prices in [currency], as deltas over the cheapest option when
 * [enableDeltaPriceCustomisation]; options with tags ([groupItemConfig] by item id) get a tagged
 * strip. [reverseLayout] puts the radio button after the texts; an [isEnabled] false group takes
 * no choice.
 */
class ChooseOneCustomisationData(
    val zMenuGroup: ZMenuGroup,
    val index: Int = 0,
    val currency: String? = null,
    val isCurrencySuffix: Boolean = false,
    val enableDeltaPriceCustomisation: Boolean = false,
    val isEnabled: Boolean? = null,
    val reverseLayout: Boolean = false,
    val groupItemConfig: Map<String, ModifierItemConfigData>? = null,
    val outOfStockConfig: OutOfStockConfig? = null,
) : UniversalRvData
