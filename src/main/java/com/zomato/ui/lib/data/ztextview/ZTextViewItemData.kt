package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData

/** A text shown as a list row, with its paddings. */
class ZTextViewItemData(
    val textData: TextData? = null,
    val layoutConfigData: LayoutConfigData? = null,
)
