package payments.zomato.paymentkit.cards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved card among the payment options; [cardToken] is set for a tokenised card. */
data class ZCard(
    @SerializedName("card_id") val cardId: Int = 0,
    @SerializedName("card_token") val cardToken: String? = null
) : Serializable
