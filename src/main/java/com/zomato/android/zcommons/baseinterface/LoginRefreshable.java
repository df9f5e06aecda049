package com.zomato.android.zcommons.baseinterface;

/**
 * Implemented by screens that refresh themselves after the user has logged in.
 * refreshAfterLogin() is called from onResume once a login has been reported.
 */
public interface LoginRefreshable {
    /**
     * Called from onResume after super.onResume(), once per pending login report.
     */
    void refreshAfterLogin();
}
