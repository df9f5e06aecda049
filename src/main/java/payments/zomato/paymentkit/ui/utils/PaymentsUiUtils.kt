package payments.zomato.paymentkit.ui.utils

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
}
