package com.zomato.android.locationkit.utils

import android.os.Bundle

/** Hands the location search's starter config to a screen as its arguments. */
object StarterConfigUtils {

    const val KEY_STARTER_CONFIG = "starter_config"

    @JvmStatic
    fun toBundle(config: LocationSearchActivityStarterConfig): Bundle =
        Bundle().apply { putSerializable(KEY_STARTER_CONFIG, config) }
}
