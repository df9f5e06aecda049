package payments.zomato.paymentkit.common

object PaymentUtils {

    /** The items joined by commas, in order; an empty list gives "". */
    fun getCSVFromList(items: List<String>): String = items.joinToString(",")
}
