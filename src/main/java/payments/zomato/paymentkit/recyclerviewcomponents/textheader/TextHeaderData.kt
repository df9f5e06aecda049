package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A text header of the payment options: its title and the deeplink a tap opens. */
class TextHeaderData(
    val title: String? = null,
    val deeplink: String? = null,
) : Serializable
