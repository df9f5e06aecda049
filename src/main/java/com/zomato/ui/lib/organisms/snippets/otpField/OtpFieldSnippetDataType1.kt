package com.zomato.ui.lib.organisms.snippets.otpField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the one-time-password field snippet: its OTP part. */
class OtpFieldSnippetDataType1(
    @SerializedName("otp_snippet") @Expose val otpSnippetData: OtpSnippetData? = null,
) : UniversalRvData, Serializable {
    /** The OTP part: its resend button and the parameters a resend sends. */
    class OtpSnippetData(
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
        @SerializedName("resend_params") @Expose val resendParams: String? = null,
    ) : Serializable {
        fun getOtpButtonData(): ButtonData? = buttonData
    }
}
