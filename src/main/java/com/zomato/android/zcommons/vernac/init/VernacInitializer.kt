package com.zomato.android.zcommons.vernac.init

import java.util.Locale

/** Gives the locale that the app's resources are wrapped in (the user's language). */
interface VernacInitializer {
    fun getLocale(): Locale
}
