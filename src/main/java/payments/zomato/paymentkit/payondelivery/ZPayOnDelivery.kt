package payments.zomato.paymentkit.payondelivery

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Pay on delivery (cash) among the payment options. */
data class ZPayOnDelivery(
    @SerializedName("id") @Expose val id: Int = 0
) : Serializable
