package payments.zomato.paymentkit.paymentmethodsv2

/** What the payment options page is opened for: picking a method for a payment, or managing the saved ones. */
enum class PaymentOptionsPageType {
    SELECT,
    MANAGE
}
