package com.library.zomato.ordering.menucart.rv.data.customisation

import android.view.View
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A customisation option drawn as a text card: the option ([zMenuItem]), its tags, the fonts of its title and
 * price, the lines its title keeps room for ([maxLines]), its colours in each state, and whether an unavailable
 * card still takes taps ([isEnabled] false).
 */
class MenuCustomisationGroupTemplate1Data(
    val zMenuItem: ZMenuItem,
    val modifierItemConfigData: ModifierItemConfigData? = null,
    val tagViewVisibility: Int = View.GONE,
    val maxLines: Int = 1,
    val titleFontData: TextSizeData? = null,
    val priceFontData: TextSizeData? = null,
    val selectedColorConfig: MenuCustomisationGroupColorConfig? = null,
    val availableColorConfig: MenuCustomisationGroupColorConfig? = null,
    val unavailableColorConfig: MenuCustomisationGroupColorConfig? = null,
    val isEnabled: Boolean? = null,
) : UniversalRvData
