package com.zomato.loginkit.helpers;

import java.io.Serializable;

/**
 * An email login: the address, the token proving it and whether it has been verified.
 */
public class EmailLoginData implements Serializable {
    private String email;
    private String token;
    private boolean verified;

    public EmailLoginData(String email, String token, boolean verified) {
        this.email = email;
        this.token = token;
        this.verified = verified;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public boolean isVerified() {
        return verified;
    }
}
