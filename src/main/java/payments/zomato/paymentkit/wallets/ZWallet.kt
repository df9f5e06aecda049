package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A wallet among the payment options. */
data class ZWallet(
    @SerializedName("wallet_id") @Expose val walletId: Int = 0,
    @SerializedName("wallet_type") @Expose val walletType: String? = null
) : Serializable
