package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment method picked for a cart (a card, a wallet, UPI ...) and how the cart names it. */
class PaymentInstrument(
    @SerializedName("payment_method_id") @Expose var paymentMethodId: String? = null,
    @SerializedName("payment_method_type") @Expose var paymentMethodType: String? = null,
    @SerializedName("payment_method_name") @Expose var paymentMethodName: String? = null,
    @SerializedName("display_text") @Expose var displayText: String? = null,
) : Serializable
