package payments.zomato.paymentkit.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the server sends to invoke a wallet app for a payment: which wallet, and the order it pays. */
data class WalletInvokeFlowData(
    @SerializedName("wallet_type")
    val walletType: String? = null,
    @SerializedName("package_name")
    val packageName: String? = null,
    @SerializedName("order_id")
    val orderId: String? = null,
    @SerializedName("txn_token")
    val txnToken: String? = null,
    @SerializedName("mid")
    val mid: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("min_amount")
    val minAmount: Double? = null,
    @SerializedName("pay_url")
    val payUrl: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("track_id")
    val trackId: String? = null
) : Serializable
