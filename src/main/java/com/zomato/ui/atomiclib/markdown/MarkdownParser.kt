/*
 * Scans the text once with a single regex. It copies the plain text between matches as it is, and
 * for each match appends only the inner text with its span over it, so the asterisks and brackets
 * never reach the output.
 */
package com.zomato.ui.atomiclib.markdown

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan

/**
 * Renders the small markdown the server sends in texts: **bold** and [links](url). Links become
 * tappable spans when linksClickable is set, else plain text.
 */
object MarkdownParser {
    /**
     * Group 1 is the bold text and groups 2 and 3 are the link label and target. The lazy +? stops
     * at the first closing marker, so "**a** and **b**" gives two bold runs.
     */
    private val token = Regex("""\*\*(.+?)\*\*|\[(.+?)]\((.+?)\)""")

    @JvmStatic
    fun parse(text: String?, linksClickable: Boolean): CharSequence {
        val builder = SpannableStringBuilder()
        val source = text.orEmpty()
        var last = 0
        token.findAll(source).forEach { match ->
            builder.append(source, last, match.range.first)
            val start = builder.length
            val bold = match.groups[1]
            if (bold != null) {
                builder.append(bold.value)
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                builder.append(match.groupValues[2])
                if (linksClickable) {
                    builder.setSpan(URLSpan(match.groupValues[3]), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // range.last is inclusive, hence the +1. In "a **b** c" the match spans 2..6, so
            // copying resumes at 7.
            last = match.range.last + 1
        }
        builder.append(source, last, source.length)
        return builder
    }
}
