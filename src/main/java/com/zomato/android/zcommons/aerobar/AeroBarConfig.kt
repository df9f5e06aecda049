package com.zomato.android.zcommons.aerobar

import com.zomato.commons.helpers.BasePreferencesManager

/** Aerobar display settings read from the stored app settings. */
object AeroBarConfig {

    private const val KEY_SUBTITLE_TEXT_DATA = "is_aerobar_subtitle_text_data_enabled"

    /** True when the subtitle is built from its two text parts instead of the plain subtitle string. */
    @JvmStatic
    fun isSubtitleTextDataEnabled(): Boolean = BasePreferencesManager.getBoolean(KEY_SUBTITLE_TEXT_DATA, false)
}
