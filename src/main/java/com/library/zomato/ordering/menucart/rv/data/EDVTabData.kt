package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One group's tab of a combo sheet: its position, title and subtitle, the tick shown once a dish is picked
 * ([icon], in [color]), its colour, whether it can be tapped and whether it is the open one.
 */
class EDVTabData(
    val index: Int,
    val name: String?,
    val subtitle: String?,
    val icon: String?,
    val color: ColorData?,
    val active: ColorData?,
    val isClickable: Boolean,
    val isSelected: Boolean,
) : UniversalRvData
