package com.zomato.loginkit.helpers;

import com.zomato.loginkit.model.FailureReason;

/**
 * Told how a Facebook login's profile request ended: the login's data, why no profile came back, or the error
 * Facebook reported.
 */
public interface FacebookLoginListener {
    void onLoginSuccess(FacebookLoginData data);

    void onLoginFailure(FailureReason reason);

    void onLoginError(String message);
}
