package com.application.zomato.settings.generic.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.application.zomato.R;
import com.application.zomato.settings.generic.dialog.LoadingDialog;
import com.application.zomato.settings.generic.fragments.ListFragment;
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

/**
 * A settings screen made of list pages: it opens on its first page (createReasonListFragment),
 * stacks further pages with addFragment, and keeps a loading dialog for its requests.
 */
public abstract class ResultDialogListFragmentActivity extends BaseAppCompactActivity {
    public String pageName = "";
    public LoadingDialog loadingDialog;

    public abstract ListFragment createReasonListFragment();

    public abstract String getScreenName();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_container);
        pageName = getScreenName();
        loadingDialog = new LoadingDialog(this);
        if (bundle == null) {
            addFragment(createReasonListFragment(), getScreenName(), false);
        }
    }

    /** Shows fragment in place of the current page; with addToBackStack, back returns to that page. */
    public void addFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /** A step posted after a request's result was shown: the loading dialog closes (while the screen is alive). */
    public void handlePostedAction() {
        if (canShowDialog()) {
            loadingDialog.dismiss();
        }
    }

    /** The dialog may show or hide only while the screen is alive. */
    public boolean canShowDialog() {
        return loadingDialog != null && !isFinishing() && !isDestroyed();
    }
}
