package payments.zomato.paymentkit.topupwallet.model

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a wallet top-up: "success" with the top-up's [data], or a [message] why not. */
class TopUpWalletResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("data") @Expose val data: JsonObject? = null,
) : Serializable
