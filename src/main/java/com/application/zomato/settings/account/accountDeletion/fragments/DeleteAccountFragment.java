/*
 * A list page of the deletion flow that is its own callback: getItemCallback returns the fragment
 * itself, which handles both row taps and text changes. A tapped row is switched on its id to a
 * method of the host activity, cast to DeleteAccountReasonListener for reason rows and to
 * DeleteAccountFeedbackListener for follow-up and final rows. Typed text goes to the host's
 * setComments. The toolbar action is set up only when the arguments ask for a
 * SINGLE_TITLE_TEXT_ACTION toolbar.
 */
package com.application.zomato.settings.account.accountDeletion.fragments;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.settings.account.accountDeletion.UI;
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountFeedbackListener;
import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountReasonListener;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.fragments.ListToolbarFragment;
import com.application.zomato.settings.generic.interfaces.EditTextCallback;
import com.application.zomato.settings.generic.interfaces.ListItemCallback;
import com.application.zomato.settings.generic.interfaces.NitroItemActionCallback;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

/**
 * One page of the account-deletion flow: the rows its arguments carry (UI_DATA). A tapped row, a
 * typed comment and the toolbar's action (TOOLBAR_ACTION_TYPE 1: on to the final page) go to the
 * screen that hosts it.
 */
public class DeleteAccountFragment extends ListToolbarFragment implements NitroItemActionCallback, EditTextCallback {

    /**
     * The bundle is set as the fragment's arguments, which the framework restores when the
     * fragment is re-created, so onViewCreated can still read the toolbar keys.
     */
    public static DeleteAccountFragment newInstance(Bundle bundle) {
        DeleteAccountFragment fragment = new DeleteAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ListItemCallback getItemCallback() {
        // Returning this hands out one object for both roles; a caller that checks for
        // NitroItemActionCallback or EditTextCallback, as ItemAdapter does, finds each.
        return this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, or with another toolbar type, the method stops after super's setup
        // and no action text is set.
        if (arguments == null || arguments.getSerializable("TOOLBAR_TYPE") != ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION) {
            return;
        }
        ZToolBar toolbar = getToolbar();
        toolbar.setActionString(arguments.getString("TOOLBAR_ACTION_STRING"));
        // Only action type 1 gets a click listener; any other value, including a missing key,
        // which getInt reads as 0, shows the action text but does nothing on tap.
        if (arguments.getInt("TOOLBAR_ACTION_TYPE") == 1) {
            toolbar.setActionStringClickListener(v -> feedbackListener().openFinalDeleteScreen());
        }
    }

    @Override
    public void onItemClicked(NitroListItemData item) {
        // Ids 1 to 6 are reason rows and go to the reason listener; 8, 9, 10 and 15 are follow-up
        // rows and 16 and 17 the final page's rows, all going to the feedback listener. Ids 7, 11
        // to 14 and any others fall through to default and are ignored.
        switch (item.id) {
            case 1:
                reasonListener().openNotUsingZomatoScreen();
                break;
            case 2:
                reasonListener().openDifferentAccountScreen();
                break;
            case 3:
                reasonListener().openPrivacyConcernsScreen();
                break;
            case 4:
                reasonListener().openTooManyEmailsScreen();
                break;
            case 5:
                reasonListener().openAppIssuesScreen();
                break;
            case 6:
                reasonListener().openOtherReasonScreen();
                break;
            case 8:
                feedbackListener().openPrivacyFeedback();
                break;
            case 9:
                feedbackListener().openNotificationPreferences();
                break;
            case 10:
                feedbackListener().openBugFeedback();
                break;
            case 15:
                feedbackListener().openOtherCommentsScreen();
                break;
            case UI.ID_CONFIRM_DELETE:
                feedbackListener().submitDeletionRequest();
                break;
            case UI.ID_BACK_TO_SETTINGS:
                feedbackListener().goBackToSettings();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(EditTextItem editTextItem, String text) {
        // Which field changed is not used: every change sends the text to the host as the comment.
        feedbackListener().setComments(text);
    }

    /**
     * The host activity must implement both listener interfaces: otherwise the cast throws
     * ClassCastException on the first tap, and requireActivity throws IllegalStateException if the
     * fragment is no longer attached.
     */
    private DeleteAccountReasonListener reasonListener() {
        return (DeleteAccountReasonListener) requireActivity();
    }

    private DeleteAccountFeedbackListener feedbackListener() {
        return (DeleteAccountFeedbackListener) requireActivity();
    }
}
