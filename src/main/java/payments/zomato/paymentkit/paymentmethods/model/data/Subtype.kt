package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A generic payment method kind ("netbanking", "bank_transfer", "card", ...) among the options. */
data class Subtype(
    @SerializedName("id") @Expose val id: Int = 0,
    @SerializedName("type") @Expose val type: String? = null
) : Serializable
