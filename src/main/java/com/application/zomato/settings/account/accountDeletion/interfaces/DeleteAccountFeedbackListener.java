package com.application.zomato.settings.account.accountDeletion.interfaces;

import android.os.Bundle;

/**
 * The account-deletion screen, as the follow-up and final pages and the server's answer see it.
 */
public interface DeleteAccountFeedbackListener {
    void setComments(String comments);

    void openOtherCommentsScreen();

    Bundle buildAnythingElseBundle();

    void openFinalDeleteScreen();

    void openPrivacyFeedback();

    void openBugFeedback();

    void openNotificationPreferences();

    void submitDeletionRequest();

    void goBackToSettings();

    void dismissLoading();

    void deleteDraftAndLogout();
}
