package com.zomato.loginkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to an OTP check: on success, the session and the user it belongs to.
 */
public class LoginOTPVerificationResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("user_id")
    private int id;
    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("user_details")
    private com.application.zomato.data.LoginOTPVerificationUserDetailResponse userDetails;

    public boolean isSuccess() {
        return "success".equalsIgnoreCase(status);
    }

    public String getMessage() {
        return message;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    /** The account found for the number when it has to be confirmed another way before login. */
    public com.application.zomato.data.LoginOTPVerificationUserDetailResponse getUserDetails() {
        return userDetails;
    }
}
