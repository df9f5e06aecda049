package com.zomato.loginkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a login page shows around a code it sent: the message naming where the code went, the
 * disclaimer (markdown) and the seconds to wait before another code may be asked for.
 */
public class LoginPageMetaData implements Serializable {
    @SerializedName("otp_message")
    public String otpMessage;
    @SerializedName("disclaimer_text")
    public String disclaimerText;
    @SerializedName("retry_interval")
    public int retryInterval;

    public String getOtpMessage() {
        return otpMessage;
    }

    public String getDisclaimerText() {
        return disclaimerText;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    /** Takes the values of other; a null other leaves these as they are. */
    public void copy(LoginPageMetaData other) {
        if (other == null) {
            return;
        }
        otpMessage = other.otpMessage;
        disclaimerText = other.disclaimerText;
        retryInterval = other.retryInterval;
    }
}
