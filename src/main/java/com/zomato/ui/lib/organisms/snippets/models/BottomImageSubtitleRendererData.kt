package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

/** A list row that switches through image-and-subtitle items, starting at [currentItemIndex]. */
class BottomImageSubtitleRendererData(
    val id: String? = null,
    val bottomImageSubtitle: List<ResBottomContainer>? = null,
    var currentItemIndex: Int? = null,
    val paddingLayoutConfigData: LayoutConfigData? = null,
)
