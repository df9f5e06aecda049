package com.zomato.ui.lib.organisms.separator.resseparator

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A separator row in a list; its top and bottom padding can be turned off. */
class ResSeperatorData(
    val spacingConfiguration: SpacingConfiguration? = null,
) : UniversalRvData {
    var topPaddingEnabled: Boolean = true
    var bottomPaddingEnabled: Boolean = true
}
