/*
 * Gson model of the login API's session answer. The response body is read as Container, and its
 * "login" object fills LoginDetails by the SerializedName keys. Success is judged from the status
 * string alone. The token, id, email, name and thumb can be overwritten after parsing.
 */
package com.zomato.loginkit.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's session as the login API returns it.
 */
public class LoginDetails implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("display_message")
    private String displayMessage;
    @SerializedName("access_token")
    private String accessToken;
    /**
     * A missing user_id leaves id at 0, the int default.
     */
    @SerializedName("user_id")
    private int id;
    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    @SerializedName("thumb")
    private String thumb;

    /** A login succeeded when the server says "success" (any case). */
    public boolean isSuccess() {
        // A null status compares as false, so a body without a status is never a success;
        // "SUCCESS" counts as one.
        return "success".equalsIgnoreCase(status);
    }

    public String getMessage() {
        return message;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /** The response body wraps the details under "login". */
    public static class Container implements Serializable {
        /**
         * Null when the body has no "login" object, so getLoginDetails then returns null.
         */
        @SerializedName("login")
        private LoginDetails loginDetails;

        public LoginDetails getLoginDetails() {
            return loginDetails;
        }
    }
}
