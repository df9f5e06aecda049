package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The consent to save the card as a token: its text and whether it starts ticked. */
data class CardConsentToken(
    @SerializedName("text") val text: String? = null,
    @SerializedName("pretick") val pretick: Boolean? = null
) : Serializable
