package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of just a text ([zTextData]), optionally on a background with rounded top corners. */
class ZTextRvData(
    val zTextData: ZTextData? = null,
    val spacingConfiguration: SpacingConfiguration? = null,
    val showBackground: Boolean = false,
    val cornerRadius: Float? = null,
) : UniversalRvData
