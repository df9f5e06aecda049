package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.text.ZTextData

/** How a card built on [ZResCardBaseHelper] shows its texts, and the size of its image. */
class ResCardDefaultConfigData(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val imageDimension: SimpleImageDimension? = null,
)
