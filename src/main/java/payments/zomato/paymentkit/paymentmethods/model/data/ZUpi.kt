package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved UPI id among the payment options. */
data class ZUpi(
    @SerializedName("upi_id") @Expose val upiId: Int = 0,
    @SerializedName("vpa") @Expose val vpa: String? = null
) : Serializable
