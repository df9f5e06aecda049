package com.zomato.loginkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to an OTP request: whether the code was sent.
 */
public class OtpLoginResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("meta_data")
    private LoginPageMetaData metaData;

    public boolean isSuccess() {
        return "success".equalsIgnoreCase(status);
    }

    public String getMessage() {
        return message;
    }

    public LoginPageMetaData getMetaData() {
        return metaData;
    }
}
