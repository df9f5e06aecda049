package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A text header (v2) of the payment options: its title, its subtitle and the deeplink a tap opens. */
class TextHeaderV2(
    val title: String? = null,
    val subtitle: String? = null,
    val deeplink: String? = null,
) : Serializable
