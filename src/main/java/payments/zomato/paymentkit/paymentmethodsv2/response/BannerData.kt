package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A banner on the payment options page: its text, its image and the deeplink a tap opens. */
class BannerData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("deeplink") @Expose val deeplink: String? = null,
) : Serializable
