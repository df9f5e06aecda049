package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A confirmation pop-up that the server asks a payment screen to show. */
data class PopUp(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("positive_button") val positiveButton: String? = null,
    @SerializedName("negative_button") val negativeButton: String? = null
) : Serializable
