package com.library.zomato.commonskit.phoneverification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's answer to a phone verification request: whether the number is verified
 * ({@code verifiedStatus} 1), else the request's id and code for the code-check screen; a message,
 * and whether the user must log in first ({@code loginRequired} 1).
 */
public class VerifyPhoneResponse implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("login_required")
    @Expose
    private int loginRequired;

    @SerializedName("verified_status")
    @Expose
    private int verifiedStatus;

    @SerializedName("verification_request_id")
    @Expose
    private int verificationRequestId;

    @SerializedName("verification_code")
    @Expose
    private String verificationCode;

    public String getMessage() {
        return message;
    }

    public int getLoginRequired() {
        return loginRequired;
    }

    public int getVerifiedStatus() {
        return verifiedStatus;
    }

    public int getVerificationRequestId() {
        return verificationRequestId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
