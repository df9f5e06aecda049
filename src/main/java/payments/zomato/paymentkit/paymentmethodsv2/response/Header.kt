package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The payment options page's header: its title and the line under it, each with its colour ("#RRGGBB"). */
class Header(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("title_color") @Expose val titleColor: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subtitle_color") @Expose val subtitleColor: String? = null,
) : Serializable
