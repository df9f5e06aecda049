package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** An alert's texts; [status] false hides the alert. */
data class AlertBoxData(
    val title: String? = null,
    val message: String? = null,
    val buttonTextPositive: String? = null,
    val buttonTextNegative: String? = null,
    val status: Boolean = false
) : Serializable
