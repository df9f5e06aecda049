package payments.zomato.paymentkit.ui

import android.widget.TextView

/** Text binding adapters of the data-bound pages. */
object TextBindingUtils {

    /** Shows [text], or [fallback] when there is none. */
    @JvmStatic
    fun setText(view: TextView?, text: String?, fallback: String?) {
        view?.text = text ?: fallback
    }
}
