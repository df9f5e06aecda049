package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/** The home list's second spacing rules. */
object HomeSpacingConfigV2 {
    /** Whether [item] carries its own spacing, so nothing needs to be put between it and the row before. */
    @JvmStatic
    fun hasSpacingConfig(item: Any?): Boolean = (item as? SpacingConfigurationHolder)?.spacingConfiguration != null
}
