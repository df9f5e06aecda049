package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import java.io.Serializable

/** A header of the payment options with an image: its title, the image's URL and the deeplink a tap opens. */
class ImageHeaderData(
    val title: String? = null,
    val imageUrl: String? = null,
    val deeplink: String? = null,
) : Serializable
