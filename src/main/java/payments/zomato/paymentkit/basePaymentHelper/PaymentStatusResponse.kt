package payments.zomato.paymentkit.basePaymentHelper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One poll of a payment's status: "success" with the order it placed, or still pending/failed. */
data class PaymentStatusResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("order_id") @Expose val orderID: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
