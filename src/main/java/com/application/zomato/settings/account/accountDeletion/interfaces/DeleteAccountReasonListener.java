package com.application.zomato.settings.account.accountDeletion.interfaces;

/**
 * The account-deletion screen, as the reason list sees it: one page per reason row.
 */
public interface DeleteAccountReasonListener {
    void openNotUsingZomatoScreen();

    void openDifferentAccountScreen();

    void openPrivacyConcernsScreen();

    void openTooManyEmailsScreen();

    void openAppIssuesScreen();

    void openOtherReasonScreen();
}
