package payments.zomato.paymentkit.ui.utils

import android.graphics.Color

/** Colours that the payment server sends as hex codes ("#FFF3E0", "FFF3E0"). */
object PaymentColorUtils {

    /** The colour of [color]; a code that does not parse gives black. */
    @JvmStatic
    fun parseColor(color: String): Int {
        val code = if (color.startsWith("#")) color else "#$color"
        return try {
            Color.parseColor(code)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }
}
