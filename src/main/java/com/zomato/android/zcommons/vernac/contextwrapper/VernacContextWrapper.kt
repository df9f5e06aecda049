/*
 * Returns a context whose configuration is the given one's with only the locale replaced, so
 * strings and other resources resolve for that language.
 */
package com.zomato.android.zcommons.vernac.contextwrapper

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

/** A context whose resources speak the app's chosen language. */
class VernacContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(context: Context, locale: Locale): VernacContextWrapper {
            // Copied so the base context's own configuration is left as it was.
            val configuration = android.content.res.Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return VernacContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
