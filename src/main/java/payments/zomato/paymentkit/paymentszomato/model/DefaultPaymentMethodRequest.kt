package payments.zomato.paymentkit.paymentszomato.model

import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** What the payments kit asks the server's default payment method for: the amount, the payer and the method picked. */
data class DefaultPaymentMethodRequest(
    val amount: String? = null,
    val accountType: String? = null,
    val paymentMethodId: String? = null,
    val paymentMethodType: String? = null,
    val criteria: String? = null,
    val phoneNumber: String? = null,
    val zcredits: String? = null,
    val location: ZomatoLocation? = null,
    val additionalParams: String? = null,
    val paymentMethodSubtype: String? = null,
    val paymentOptionGroupId: String? = null
) : Serializable
