package com.zomato.ui.lib.organisms.separator.separatoritem

import androidx.annotation.ColorRes
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A thin line between rows, in [colorRes], inset by [sidePadding] and followed by [bottomPadding] (pixels). */
data class SeparatorItemData(@ColorRes val colorRes: Int) : UniversalRvData {
    var sidePadding: Int = 0
    var topPadding: Int = 0
    var bottomPadding: Int = 0
}
