package payments.zomato.paymentkit.paymentspagev5

import java.io.Serializable

object PaymentOptionsUtils {

    /** A payment method picked on a payments page: it goes back to the opener under the key [paymentMethod]. */
    data class ResultData(
        val paymentMethod: String,
        val paymentMethodData: Serializable?
    )
}
