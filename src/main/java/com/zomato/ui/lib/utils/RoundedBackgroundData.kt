package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * A view's rounded background: whether it is drawn ([shouldApply]), its border, fill, corner radius (pixels),
 * whether it is a circle, and the margins/paddings it brings ([layoutConfigData]).
 */
class RoundedBackgroundData @JvmOverloads constructor(
    val shouldApply: Boolean,
    val borderWidth: Int = 0,
    val borderColor: ColorData? = null,
    val bgColor: ColorData? = null,
    val cornerRadius: Int = 0,
    val isCircular: Boolean = false,
    val layoutConfigData: LayoutConfigData? = null,
)
