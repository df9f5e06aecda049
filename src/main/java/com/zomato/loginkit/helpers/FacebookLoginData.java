package com.zomato.loginkit.helpers;

import java.io.Serializable;

/**
 * A Facebook login: the user's id there, the profile as JSON, the access token and the granted permissions
 * (a JSON array).
 */
public class FacebookLoginData implements ProviderLoginData, Serializable {
    private final String id;
    private final String info;
    private final String token;
    private final String permissions;

    public FacebookLoginData(String id, String info, String token, String permissions) {
        this.id = id;
        this.info = info;
        this.token = token;
        this.permissions = permissions;
    }

    @Override
    public String getAccessToken() {
        return token;
    }

    @Override
    public String getProviderId() {
        return id;
    }
}
