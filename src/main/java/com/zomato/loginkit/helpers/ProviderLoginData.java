package com.zomato.loginkit.helpers;

/**
 * What a sign-in provider (Google, Facebook, ...) hands back: its token and the user's id there.
 */
public interface ProviderLoginData {
    String getAccessToken();

    String getProviderId();
}
