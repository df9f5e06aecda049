package payments.zomato.paymentkit.upicollect.dto.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** UPI collect: the user enters a VPA that the payment request is sent to. */
data class ZUPICollect(
    @SerializedName("vpa") @Expose val vpa: String? = null
) : Serializable
