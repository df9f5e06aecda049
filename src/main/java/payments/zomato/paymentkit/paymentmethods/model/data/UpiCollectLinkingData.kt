package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The form that links a UPI id for collect requests: the id typed must match [regex], else [errorMessage] shows. */
data class UpiCollectLinkingData(
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("description_image") @Expose val descriptionImage: String? = null,
    @SerializedName("input_hint") @Expose val inputHint: String? = null,
    @SerializedName("regex") @Expose val regex: String? = null,
    @SerializedName("error_message") @Expose val errorMessage: String? = null,
    @SerializedName("submit_text") @Expose val submitText: String? = null
) : Serializable
