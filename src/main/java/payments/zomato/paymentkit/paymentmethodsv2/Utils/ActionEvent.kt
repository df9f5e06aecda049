package payments.zomato.paymentkit.paymentmethodsv2.Utils

/** One tap on a payment option: the [action], the option's [data], and the phone number typed for a wallet. */
data class ActionEvent(
    val action: Action,
    val data: Any? = null,
    val phoneNumber: String? = null
)
