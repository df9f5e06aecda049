package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A generic payment method kind ("netbanking", "bank_transfer", "card", ...) among the options; a wallet or UPI
 * collect kind carries what its linking form shows ([walletLinkingData], [upiCollectLinkingData]). A [status] of 0
 * marks a kind that can't be used now.
 */
data class Subtype(
    @SerializedName("id") @Expose val id: Int = 0,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("status") @Expose val status: Int = 1,
    @SerializedName("payment_category") @Expose val paymentCategory: String? = null,
    @SerializedName("display_text") @Expose val displayText: String? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("description_color") @Expose val descriptionColor: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("subtitle_color") @Expose val subtitleColor: String? = null,
    @SerializedName("upi_collect_linking_data") @Expose val upiCollectLinkingData: UpiCollectLinkingData? = null,
    @SerializedName("wallet_linking_data") @Expose val walletLinkingData: WalletLinkingData? = null
) : Serializable
