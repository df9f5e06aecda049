package com.zomato.loginkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a phone verification request: whether a code was sent to the number.
 */
public class PhoneVerificationBaseResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return "success".equalsIgnoreCase(status);
    }

    public String getMessage() {
        return message;
    }
}
