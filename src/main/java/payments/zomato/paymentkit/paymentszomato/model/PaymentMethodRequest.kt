package payments.zomato.paymentkit.paymentszomato.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the payment options page is opened for: the city and the payment-gateway type to pick in. */
data class PaymentMethodRequest(
    @SerializedName("city_id") @Expose val cityId: Int? = null,
    @SerializedName("selected_pg_type") @Expose val selectedPgType: String? = null
) : Serializable
