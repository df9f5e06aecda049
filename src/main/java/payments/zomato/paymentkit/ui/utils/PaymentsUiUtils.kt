package payments.zomato.paymentkit.ui.utils

import android.graphics.Color
import androidx.core.text.HtmlCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

object PaymentsUiUtils {
    /** Shows [text] as a link in [colorRes]; a tap on it runs [onClick]. */
    @JvmStatic
    fun setClickableText(
        text: String,
        textView: TextView,
        colorRes: Int,
        onClick: View.OnClickListener,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
    ) {
        textView.text = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(textView.context, colorRes)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.setOnClickListener(onClick)
    }

    /** Shows the text of [textView] with its markup (bold, colours) applied. */
    @JvmStatic
    fun formatText(textView: TextView) {
        val text = textView.text?.toString() ?: return
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** A colour the server sends as "#RRGGBB" or "#AARRGGBB". */
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}
