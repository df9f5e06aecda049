package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Opens the payment-method page to pay [amount] (in [currency]) for an order after it was placed. */
class NextPageDataSelectPaymentMethod(
    @SerializedName("amount") @Expose val amount: Double? = null,
    @SerializedName("currency") @Expose val currency: String? = null,
    @SerializedName("order_id") @Expose val orderId: String? = null,
) : Serializable
