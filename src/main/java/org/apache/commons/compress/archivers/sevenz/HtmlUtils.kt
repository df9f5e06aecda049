package org.apache.commons.compress.archivers.sevenz

import android.text.Html
import android.text.Spanned

/** The app's HTML-text helper (API 24 and up), which R8 moved into this package. */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
