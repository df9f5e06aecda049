package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to linking a wallet: "success" (with the next action), "pending" or "failed" (with a message). */
data class GSONGenericAddWalletResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("action_item_data") @Expose val actionItemData: ActionItemData? = null
) : Serializable
