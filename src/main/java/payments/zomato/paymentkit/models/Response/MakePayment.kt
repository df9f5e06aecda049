package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The envelope the server wraps a payment answer in. */
data class MakePayment(
    @SerializedName("response")
    val response: MakePaymentResponse? = null
) : Serializable
