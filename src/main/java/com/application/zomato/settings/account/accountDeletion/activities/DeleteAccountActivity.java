/*
 * Runs the account-deletion flow: a reason list first, then a follow-up page for the chosen
 * reason, then a final page and the delete request. Each reason handler records the reason from a
 * string resource, clears comments, logs a tap and pushes a DeleteAccountFragment whose rows
 * travel in the bundle under "UI_DATA". reason and comments are the state shared across these
 * pages; they survive recreation through the instance state bundle and become the form fields in
 * submitDeletionRequest. The request is kept in apiCall so onPause can cancel it.
 * deleteDraftAndLogout clears drafts and logs out, passing DeepLinkAction mode 1 to redirect to
 * login.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.feedback.FeedbackPage;
import com.application.zomato.gallery.DeleteAccountResponseHandler;
import com.application.zomato.main.LogoutHelper;
import com.application.zomato.notification.NotificationPrefActivity;
import com.application.zomato.routers.DeepLinkAction;
import com.application.zomato.settings.account.accountDeletion.UI;
import com.application.zomato.settings.account.accountDeletion.fragments.DeleteAccountFragment;
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountFeedbackListener;
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountReasonListener;
import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountApi;
import com.application.zomato.settings.account.accountDeletion.network.DeleteAccountApiResponse;
import com.application.zomato.settings.generic.activities.ResultDialogListFragmentActivity;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.dialog.LoadingDialog;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.library.zomato.commonskit.NetworkKit;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.ordering.common.PreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.FormBody;
import retrofit2.Call;

public class DeleteAccountActivity extends ResultDialogListFragmentActivity implements DeleteAccountReasonListener, DeleteAccountFeedbackListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Most recent delete request, null until submitDeletionRequest runs; each submit replaces it,
     * so onPause cancels only the latest.
     */
    public Call<DeleteAccountApiResponse> apiCall;
    /**
     * Free text sent as the comment form field; every reason handler resets it to an empty string
     * and setComments overwrites it.
     */
    public String comments = "";
    /**
     * Set by the six reason handlers and read when the form is built in submitDeletionRequest.
     */
    public String reason = "";

    /**
     * Logs a tap through Jumbo, with index turned into text as the fourth value and "button_tap"
     * last; trackEvent(3, ...) sends "3". Index 0 is used for page loads and follow-up taps, and 1
     * to 6 for the reason rows.
     */
    public static void trackEvent(int index, String eventName, String str2, String str3) {
        Jumbo.logEvent(eventName, str2, str3, String.valueOf(index), "button_tap");
    }

    @Override
    public final ListFragment createReasonListFragment() {
        Bundle bundle = new Bundle();

        // A new list replaces UI.reasonItems on each call, so rebuilding the fragment never
        // appends a second set of rows.
        UI.reasonItems = new ArrayList();
        UI.reasonItems.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.delete_account), ResourceUtils.getString(R.string.why_would_you_like_to_delete_your_account)));

        // Row ids 1 to 6 follow the same order as the trackEvent indices in the reason handlers;
        // for example id 3 is the privacy row and openPrivacyConcernsScreen logs index 3.
        NitroListItemData dontWantToUseZomato = new NitroListItemData(ResourceUtils.getString(R.string.dont_want_to_use_zomato_anymore), "", 1);
        // Every row on these screens gets the same three flags: no arrow, trackable and clickable.
        dontWantToUseZomato.isArrowVisible = false;
        dontWantToUseZomato.isTrackable = true;
        dontWantToUseZomato.isClickable = true;

        UI.reasonItems.add(dontWantToUseZomato);
        NitroListItemData usingDifferentAccount = new NitroListItemData(ResourceUtils.getString(R.string.i_am_using_different_account), "", 2);
        usingDifferentAccount.isArrowVisible = false;
        usingDifferentAccount.isTrackable = true;
        usingDifferentAccount.isClickable = true;

        UI.reasonItems.add(usingDifferentAccount);
        NitroListItemData privacyConcerns = new NitroListItemData(ResourceUtils.getString(R.string.i_am_worried_about_my_privacy), "", 3);
        privacyConcerns.isArrowVisible = false;
        privacyConcerns.isTrackable = true;
        privacyConcerns.isClickable = true;

        UI.reasonItems.add(privacyConcerns);
        NitroListItemData tooManyEmails = new NitroListItemData(ResourceUtils.getString(R.string.you_are_sending_me_too_many_email_notifications), "", 4);
        tooManyEmails.isArrowVisible = false;
        tooManyEmails.isTrackable = true;
        tooManyEmails.isClickable = true;

        UI.reasonItems.add(tooManyEmails);
        NitroListItemData appIssues = new NitroListItemData(ResourceUtils.getString(R.string.the_app_is_not_working_properly), "", 5);
        appIssues.isArrowVisible = false;
        appIssues.isTrackable = true;
        appIssues.isClickable = true;

        UI.reasonItems.add(appIssues);
        NitroListItemData other = new NitroListItemData(ResourceUtils.getString(R.string.other), "", 6);
        other.isArrowVisible = false;
        other.isTrackable = true;
        other.isClickable = true;

        UI.reasonItems.add(other);
        bundle.putParcelableArrayList("UI_DATA", UI.reasonItems);
        return DeleteAccountFragment.newInstance(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged on every onCreate, so a recreated activity logs it again.
        Jumbo.logEvent("Account settings delete account", this.pageName, "", "", "");
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Cancels an enqueued delete request when the activity pauses; apiCall is not cleared
        // afterwards.
        if (this.apiCall != null) 
            this.apiCall.cancel();

    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Each key is read only if present, so a bundle without it keeps the empty-string default.
        if (bundle.containsKey("REASON")) {
            this.reason = bundle.getString("REASON");
        }

        if (bundle.containsKey("COMMENTS")) {
            this.comments = bundle.getString("COMMENTS");
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys must match those read in onRestoreInstanceState, or the chosen reason and
        // typed text are lost on recreation.
        bundle.putString("REASON", this.reason);
        bundle.putString("COMMENTS", this.comments);
    }

    @Override
    public final String getScreenName() {
        return "AllReasonPage";
    }

    @Override
    public final void openDifferentAccountScreen() {
        // Unlike the other reasons, this one has no follow-up page and opens the final delete page
        // directly, logging its page load.
        this.comments = "";
        trackEvent(2, "Delete_reason_tap", "Account settings - delete account reasons", "");
        this.reason = getString(R.string.i_am_using_different_account_en);
        Bundle bundle = new Bundle();
        // Final page style is a white background and elevation 5, the same values
        // openFinalDeleteScreen uses.
        bundle.putParcelableArrayList("UI_DATA", UI.getFinalDeleteItems());
        bundle.putInt("BACKGROUND_COLOR", ResourceUtils.getColor(R.color.color_white));
        bundle.putFloat("ELEVATION", 5.0f);
        addFragment(DeleteAccountFragment.newInstance(bundle), "FinalDelete", true);
        trackEvent(0, "Delete_page_load", "Delete_followup_page", "");
    }

    @Override
    public final void openFinalDeleteScreen() {
        Bundle bundle = new Bundle();
        // reason and comments are left as earlier steps set them; the label records whether any
        // text was entered, so if a reason handler cleared comments and nothing was typed, the
        // label ends in no_text.
        trackEvent(0, "Delete_followup_tap_continuedeletion", "Delete_followup_page", Strings.isEmpty(this.comments) ? "continue_deletion|no_text" : "continue_deletion|text");
        bundle.putParcelableArrayList("UI_DATA", UI.getFinalDeleteItems());
        bundle.putInt("BACKGROUND_COLOR", ResourceUtils.getColor(R.color.color_white));
        bundle.putFloat("ELEVATION", 5.0f);
        addFragment(DeleteAccountFragment.newInstance(bundle), "FinalDelete", true);
        trackEvent(0, "Delete_page_load", "Delete_followup_page", "");
    }

    @Override
    public final void openPrivacyConcernsScreen() {
        this.reason = getString(R.string.i_am_worried_about_my_privacy_en);
        this.comments = "";
        trackEvent(3, "Delete_reason_tap", "Account settings - delete account reasons", "");
        Bundle bundle = new Bundle();
        // Privacy follow-up holds a header, a support row with id 8, a HeaderRvData set to type
        // 11, then the continue row with id 15; the emails and app-issue pages use the same shape
        // with ids 9 and 10.
        UI.privacyItems = new ArrayList();
        UI.privacyItems.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.privacy_concerns), ResourceUtils.getString(R.string.app_privacy_concern_subtext)));

        NitroListItemData contactSupport = new NitroListItemData(ResourceUtils.getString(R.string.contact_zomato_support), "", 8);
        contactSupport.isArrowVisible = false;
        contactSupport.isTrackable = true;
        contactSupport.isClickable = true;

        UI.privacyItems.add(contactSupport);
        CustomRecyclerViewData wouldYouRatherDelete = new HeaderRvData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account), "");
        wouldYouRatherDelete.setType(11);
        UI.privacyItems.add(wouldYouRatherDelete);

        NitroListItemData continueWithDeletion = new NitroListItemData(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        continueWithDeletion.isArrowVisible = false;
        continueWithDeletion.isTrackable = true;
        continueWithDeletion.isClickable = true;

        UI.privacyItems.add(continueWithDeletion);
        bundle.putParcelableArrayList("UI_DATA", UI.privacyItems);
        addFragment(DeleteAccountFragment.newInstance(bundle), "PrivacyConcerns", true);
    }

    @Override
    public final void openTooManyEmailsScreen() {
        this.reason = getString(R.string.you_are_sending_me_too_many_email_notifications_en);
        this.comments = "";
        trackEvent(4, "Delete_reason_tap", "Account settings - delete account reasons", "");
        Bundle bundle = new Bundle();
        // A new list replaces UI.notificationItems each time, as with the other follow-up lists.
        UI.notificationItems = new ArrayList();
        UI.notificationItems.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.too_many_communications_from_us), ResourceUtils.getString(R.string.app_notifications_sub_text)));

        NitroListItemData editNotificationSettings = new NitroListItemData(ResourceUtils.getString(R.string.edit_notification_settings), "", 9);
        editNotificationSettings.isArrowVisible = false;
        editNotificationSettings.isTrackable = true;
        editNotificationSettings.isClickable = true;

        UI.notificationItems.add(editNotificationSettings);
        CustomRecyclerViewData wouldYouRatherDelete = new HeaderRvData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account), "");
        wouldYouRatherDelete.setType(11);
        UI.notificationItems.add(wouldYouRatherDelete);

        NitroListItemData continueWithDeletion = new NitroListItemData(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        continueWithDeletion.isArrowVisible = false;
        continueWithDeletion.isTrackable = true;
        continueWithDeletion.isClickable = true;

        UI.notificationItems.add(continueWithDeletion);
        bundle.putParcelableArrayList("UI_DATA", UI.notificationItems);
        addFragment(DeleteAccountFragment.newInstance(bundle), "Notifications", true);
    }

    @Override
    public final void openAppIssuesScreen() {
        this.reason = getString(R.string.the_app_is_not_working_properly_en);
        this.comments = "";
        trackEvent(5, "Delete_reason_tap", "Account settings - delete account reasons", "");
        Bundle bundle = new Bundle();
        UI.appIssueItems = new ArrayList();
        UI.appIssueItems.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.facing_issues_with_the_app), ResourceUtils.getString(R.string.app_issues_with_app_sub_text)));

        NitroListItemData reportIssues = new NitroListItemData(ResourceUtils.getString(R.string.app_report_issues), "", 10);
        reportIssues.isArrowVisible = false;
        reportIssues.isTrackable = true;
        reportIssues.isClickable = true;

        UI.appIssueItems.add(reportIssues);
        CustomRecyclerViewData wouldYouRatherDelete = new HeaderRvData(ResourceUtils.getString(R.string.would_you_rather_delete_your_account), "");
        wouldYouRatherDelete.setType(11);
        UI.appIssueItems.add(wouldYouRatherDelete);

        NitroListItemData continueWithDeletion = new NitroListItemData(ResourceUtils.getString(R.string.continue_with_deletion), "", 15);
        continueWithDeletion.isArrowVisible = false;
        continueWithDeletion.isTrackable = true;
        continueWithDeletion.isClickable = true;

        UI.appIssueItems.add(continueWithDeletion);
        bundle.putParcelableArrayList("UI_DATA", UI.appIssueItems);
        addFragment(DeleteAccountFragment.newInstance(bundle), "IssuesWithApp", true);
    }

    @Override
    public final void openNotUsingZomatoScreen() {
        this.reason = getString(R.string.dont_want_to_use_zomato_anymore_en);
        this.comments = "";
        trackEvent(1, "Delete_reason_tap", "Account settings - delete account reasons", "");
        Bundle bundle = new Bundle();
        // Unlike the other follow-up pages, this list is kept only in the bundle and not in a UI
        // field.
        ArrayList particleList = new ArrayList();
        particleList.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.dont_want_to_use_zomato_anymore), ""));

        EditTextItem editTextItem = new EditTextItem();
        // Type 14 with at least five lines is the comment box shape that buildAnythingElseBundle
        // also uses.
        editTextItem.type = 14;
        editTextItem.minLines = 5;
        editTextItem.hint = ResourceUtils.getString(R.string.app_do_you_have_additional_comments);
        particleList.add(editTextItem);

        bundle.putParcelableArrayList("UI_DATA", particleList);
        // The toolbar shows a single title and a text action labelled with the next string, with
        // action type 1.
        bundle.putSerializable("TOOLBAR_TYPE", ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
        bundle.putString("TOOLBAR_ACTION_STRING", getString(R.string.next));
        bundle.putInt("TOOLBAR_ACTION_TYPE", 1);
        addFragment(DeleteAccountFragment.newInstance(bundle), "DontWantToUseZomato", true);
    }

    @Override
    public final void openOtherReasonScreen() {
        this.reason = getString(R.string.other_en);
        this.comments = "";
        trackEvent(6, "Delete_reason_tap", "Account settings - delete account reasons", "");
        // Shares buildAnythingElseBundle and the AnythingElse tag with openOtherCommentsScreen,
        // but this path also sets the reason and clears comments.
        addFragment(DeleteAccountFragment.newInstance(buildAnythingElseBundle()), "AnythingElse", true);
    }

    @Override
    public final void setComments(String comments) {
        // Overwrites any earlier text; a reason handler called later resets it to empty before
        // submission.
        this.comments = comments;
    }

    @Override
    public final void submitDeletionRequest() {
        // The loading dialog is shown only when canShowDialog allows it, but the request below is
        // sent either way.
        if (canShowDialog()) {
            LoadingDialog loadingDialog = this.loadingDialog;
            // Switches the dialog to its progress state: message and result views hidden, progress
            // view shown.
            loadingDialog.messageView.setVisibility(android.view.View.GONE);
            loadingDialog.progressView.setVisibility(android.view.View.VISIBLE);
            loadingDialog.resultView.setVisibility(android.view.View.GONE);
            loadingDialog.show();
        }

        // Example: after the privacy reason with no typed text, the body carries reason from
        // i_am_worried_about_my_privacy_en and an empty comment.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("reason", this.reason);
        builder.add("comment", this.comments);
        // The request also carries NetworkUtils common params; the returned Call is kept in
        // apiCall so onPause can cancel it.
        this.apiCall = NetworkKit.createService(DeleteAccountApi.class).deleteAccount(builder.build(), NetworkUtils.getCommonParams());
        // Enqueue runs asynchronously; the result goes to DeleteAccountResponseHandler in mode 1
        // with this activity.
        this.apiCall.enqueue(new DeleteAccountResponseHandler(this, 1));
    }

    @Override
    public final void goBackToSettings() {
        trackEvent(0, "Delete_page_tap", "Delete_final_page", "Back to Settings");
        // Result code 55 is what the caller receives once this screen closes.
        setResult(55);
        finish();
    }

    @Override
    public final void dismissLoading() {
        // Uses the same canShowDialog guard as submitDeletionRequest used when showing the dialog.
        if (canShowDialog()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public final void openOtherCommentsScreen() {
        // Opens the same comment page as openOtherReasonScreen without touching reason or
        // comments.
        addFragment(DeleteAccountFragment.newInstance(buildAnythingElseBundle()), "AnythingElse", true);
    }

    @Override
    public final Bundle buildAnythingElseBundle() {
        Bundle bundle = new Bundle();
        // A new list replaces UI.anythingElseItems on each call, so the returned bundle holds one
        // header and one comment box.
        UI.anythingElseItems = new ArrayList();
        UI.anythingElseItems.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.anything_else_you_would_add), ""));

        EditTextItem editTextItem = new EditTextItem();
        editTextItem.type = 14;
        editTextItem.minLines = 5;
        editTextItem.hint = ResourceUtils.getString(R.string.app_do_you_have_additional_comments);
        UI.anythingElseItems.add(editTextItem);
        bundle.putParcelableArrayList("UI_DATA", UI.anythingElseItems);
        bundle.putSerializable("TOOLBAR_TYPE", ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION);
        bundle.putString("TOOLBAR_ACTION_STRING", getString(R.string.next));
        bundle.putInt("TOOLBAR_ACTION_TYPE", 1);
        return bundle;
    }

    @Override
    public final void deleteDraftAndLogout() {
        // Starts draft deletion for the stored user id with a callback that ignores its Integer
        // result, then logs out; DeepLinkAction mode 1 is handed to LogoutHelper as the action
        // that opens login in a cleared task and finishes this activity.
        new DraftDBWrapper(this).deleteDrafts(PreferencesManager.getUserId(), new DeleteAccountCallback(0));
        LogoutHelper.logout(new WeakReference(this), new DeepLinkAction(this, 1));
    }

    @Override
    public final void openPrivacyFeedback() {
        // Both feedback pages share the trigger_page value and differ only in FEEDBACK_TYPE:
        // delete_privacy here, delete_bugs in openBugFeedback.
        Intent cg = FeedbackPage.getFeedbackIntent(this);
        cg.putExtra("trigger_page", "Delete_followup_page");
        cg.putExtra("FEEDBACK_TYPE", "delete_privacy");
        startActivity(cg);
    }

    @Override
    public final void openBugFeedback() {
        Intent cg = FeedbackPage.getFeedbackIntent(this);
        cg.putExtra("trigger_page", "Delete_followup_page");
        cg.putExtra("FEEDBACK_TYPE", "delete_bugs");
        startActivity(cg);
    }

    @Override
    public final void openNotificationPreferences() {
        // getClass() throws NullPointerException if the static intents holder is null, before any
        // intent is built.
        NotificationPrefActivity.intents.getClass();
        startActivity(NotificationPrefActivity.NotificationPrefIntents.newIntent(this, "Delete_followup_page"));
    }
}
