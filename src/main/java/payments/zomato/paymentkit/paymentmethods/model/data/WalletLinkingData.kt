package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The form that links a wallet by phone number: the number typed must match [regex], else [errorMesssage] shows. */
data class WalletLinkingData(
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("input_hint") @Expose val inputHint: String? = null,
    @SerializedName("regex") @Expose val regex: String? = null,
    @SerializedName("error_message") @Expose val errorMesssage: String? = null,
    @SerializedName("submit_text") @Expose val submitText: String? = null
) : Serializable
