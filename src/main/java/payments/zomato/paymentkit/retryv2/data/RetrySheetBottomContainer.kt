package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The bottom of the payment retry sheet: its two buttons (retry, and another way to pay). */
class RetrySheetBottomContainer(
    @SerializedName("button1") @Expose val bottomButton1: ButtonData? = null,
    @SerializedName("button2") @Expose val bottomButton2: ButtonData? = null,
) : Serializable
