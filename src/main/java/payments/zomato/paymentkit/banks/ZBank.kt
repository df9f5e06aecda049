package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A bank among the payment options (net banking or bank transfer). */
data class ZBank(
    @SerializedName("id") @Expose val id: Int = 0,
    @SerializedName("name") @Expose val name: String? = null
) : Serializable
