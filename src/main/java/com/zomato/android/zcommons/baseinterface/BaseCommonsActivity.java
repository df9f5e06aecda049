/*
 * Base activity that adds three optional behaviours to BaseActivity. Back presses are offered
 * first to the activity when it implements BackPressHandler. Activities implementing
 * LoginRefreshable get a login listener that is registered in onCreate and removed in onDestroy.
 * The decor view's global layout listeners can also be added or removed. A login report only
 * raises refreshPending, and the refresh runs on the next onResume.
 */
package com.zomato.android.zcommons.baseinterface;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.ui.atomiclib.init.AtomicInitHolder;

public class BaseCommonsActivity extends BaseActivity {

    // Set when the user logs in; consumed in onResume to refresh the screen
    public boolean refreshPending;
    public UserLoggedInListener loggedInListener;

    @Deprecated
    @Override
    public void onBackPressed() {
        // A true return from handleBackPress consumes the press and skips the default handling.
        if ((this instanceof BackPressHandler) && (((BackPressHandler) this).handleBackPress())) {
            return;
        }
        // An IllegalStateException from the default back handling is logged instead of propagating
        // out of the activity.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            AtomicInitHolder.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only LoginRefreshable activities register, so other subclasses never have refreshPending
        // raised by a login report.
        if (this instanceof LoginRefreshable) {
            loggedInListener = new UserLoggedInListener() {
                @Override
                public final void userHasLoggedIn() {
                    refreshPending = true;
                }
            };
            UserLoggedInCallBackListener.addListener(loggedInListener);
        }
    }

    @Override
    public void onDestroy() {
        if (loggedInListener != null) {
            UserLoggedInCallBackListener.removeListener(loggedInListener);
            // Nulling the field makes a repeated onDestroy skip the removal.
            loggedInListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so several logins reported before one resume
        // produce a single refresh. The cast relies on the flag being set only by the listener
        // that onCreate creates for LoginRefreshable activities.
        if (refreshPending) {
            refreshPending = false;
            LoginRefreshable loginRefreshable = (LoginRefreshable) this;
            loginRefreshable.refreshAfterLogin();
        }
    }

    public final void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        if (layoutListener == null) {
            return;
        }
        View contentView = getWindow().getDecorView();
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    // Without a callback the given listener is removed; otherwise a new listener forwarding to the callback is added
    public final void setLayoutListener(GlobalLayoutCallback layoutCallback, ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        if (layoutCallback == null) {
            removeLayoutListener(layoutListener);
            return;
        }

        // Each call with a callback registers one more listener and leaves any listener registered
        // earlier in place.
        View contentView = getWindow().getDecorView();
        if (contentView == null)
            return;
        LayoutCallbackListener callbackListener = new LayoutCallbackListener(contentView, layoutCallback);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(callbackListener);
    }
}
