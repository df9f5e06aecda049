package org.apache.commons.compress.archivers.sevenz

import android.text.Html
import android.text.Spanned

/** The app's HTML-text helper (API 24 and up), under the name the build gave it. */
object l_2 {
    @JvmStatic
    fun a(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
