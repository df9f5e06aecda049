package com.application.zomato.di

import com.application.zomato.app.AppFeatureFlags
import com.application.zomato.language.vernacstrings.VernacStringsRepo
import com.zomato.android.zcommons.vernac.init.VernacInitializer
import java.util.Locale

/**
 * The app's [VernacInitializer]: the strings come from [vernacStringsRepo]; no language is stored
 * apart from the device's, so the locale is the device's own.
 */
class VernacContextWrapper(
    val vernacStringsRepo: VernacStringsRepo,
    val featureFlags: AppFeatureFlags
) : VernacInitializer {
    override fun getLocale(): Locale = Locale.getDefault()
}
