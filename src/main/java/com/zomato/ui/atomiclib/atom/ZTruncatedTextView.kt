package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A text that, beyond [maxLines], is cut and ends with "… more" in [tailColor]; tapping shows the full text when
 * setShowFullTextOnClick is on.
 */
open class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    private var showFullTextOnClick: Boolean = true
    private var tailColorValue: Int = AtomicViewUtils.getDefaultLinkColor(context).takeIf { it != 0 } ?: currentTextColor

    /** The colour of the "more" tail. */
    var tailColor: Int
        get() = tailColorValue
        @JvmName("assignTailColor") set(value) {
            tailColorValue = value
        }
    private var fullText: CharSequence = ""
    private var isExpanded = false
    private var collapsedMaxLines = 0

    init {
        setOnClickListener { if (showFullTextOnClick) expand() }
    }

    fun setShowFullTextOnClick(show: Boolean) {
        showFullTextOnClick = show
    }

    fun setTailColor(color: Int) {
        tailColor = color
    }

    /** Whether a long text is cut to the max lines ([setTruncatedText]); off shows it whole. */
    var truncate: Boolean = true

    /** Shows [text] cut to the current max lines (whole when [truncate] is off). */
    fun setTruncatedText(text: CharSequence?) {
        isExpanded = !truncate
        show(text ?: "", 0f)
    }

    /** Shows [text] in at most [lines] lines, keeping [endSpace] px free at the end of the last one. */
    fun setTruncatedText(text: CharSequence?, lines: Int, endSpace: Float) {
        isExpanded = !truncate
        if (lines > 0) maxLines = lines
        show(text ?: "", endSpace)
    }

    /** Shows [text] cut to the current max lines, or whole when [expanded]; [tail] replaces "more". */
    fun setTruncatedText(text: TextData?, expanded: Boolean, tail: CharSequence?, endSpace: Float) {
        isExpanded = expanded
        tail?.let { tailText = it }
        show(text?.text ?: "", endSpace)
    }

    var tailText: CharSequence = "more"

    private fun show(text: CharSequence, endSpace: Float) {
        fullText = text
        if (!isExpanded && collapsedMaxLines > 0) {
            if (maxLines == Int.MAX_VALUE) maxLines = collapsedMaxLines
            collapsedMaxLines = 0
        }
        if (isExpanded) {
            setText(text)
            return
        }
        if (width > 0) setText(truncate(text, width - paddingLeft - paddingRight, endSpace))
        else {
            setText(text)
            post { if (!isExpanded && width > 0) setText(truncate(fullText, width - paddingLeft - paddingRight, endSpace)) }
        }
    }

    /** [text] cut so that it and "… more" fit in [maxLines] lines of [available] px. */
    private fun truncate(text: CharSequence, available: Int, endSpace: Float): CharSequence {
        if (available <= 0 || maxLines <= 0 || maxLines == Int.MAX_VALUE) return text
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, available).build()
        if (layout.lineCount <= maxLines) return text
        val tail = "… $tailText"
        val room = paint.measureText(tail) + endSpace
        var end = layout.getLineEnd(maxLines - 1)
        val lineStart = layout.getLineStart(maxLines - 1)
        while (end > lineStart && paint.measureText(text, lineStart, end) > available - room) end--
        return SpannableStringBuilder(text.subSequence(0, end).toString().trimEnd()).apply {
            val start = length
            append(tail)
            setSpan(ForegroundColorSpan(tailColorValue), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Shows the whole text. */
    fun expand() {
        isExpanded = true
        if (maxLines != Int.MAX_VALUE) collapsedMaxLines = maxLines
        maxLines = Int.MAX_VALUE
        setText(fullText)
    }
}
