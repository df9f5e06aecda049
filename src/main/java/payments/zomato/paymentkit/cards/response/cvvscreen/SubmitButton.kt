package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The CVV screen's submit button texts. */
data class SubmitButton(
    @SerializedName("text") val text: String? = null,
    @SerializedName("subtext") val subtext: String? = null
) : Serializable
