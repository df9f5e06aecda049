package payments.zomato.paymentkit.paymentszomato.utils

/** A payment kit session's client: [initialize] makes its session the kit's current one. */
interface PaymentsClient {
    fun initialize()
}
