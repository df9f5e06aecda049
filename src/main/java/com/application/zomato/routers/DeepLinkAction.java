/*
 * Wraps one of two follow-up actions as a Kotlin no-argument function, chosen by the mode passed
 * to the constructor. Mode 0 casts the activity to DeepLinkRouter and posts a DispatchTask to the
 * main thread after 100 ms. Every other mode casts it to DeleteAccountActivity and replaces the
 * task with the login screen. A mismatched activity type fails with ClassCastException.
 */
package com.application.zomato.routers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.compat.DispatchTask;

import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity;
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeepLinkAction implements Function0 {
    public final int mode;
    public final BaseAppCompactActivity activity;

    public DeepLinkAction(BaseAppCompactActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        BaseAppCompactActivity activity = this.activity;

        switch (mode) {

            // Reached for any mode other than 0; DeleteAccountActivity passes mode 1 here as its
            // logout callback.
            default: {
                int i2 = DeleteAccountActivity.DEFAULT_INDEX;
                DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) activity;
                // getClass() throws NullPointerException on a null activity, so the action fails
                // before any intent is built.
                deleteAccountActivity.getClass();
                Intent af = ZomatoActivity.getLoginIntent(deleteAccountActivity, "DeleteAccount");
                af.putExtra("fromSplash", true);
                // Login starts in a fresh task with the old back stack cleared, and finish() then closes this screen too.
                af.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                deleteAccountActivity.startActivity(af);
                deleteAccountActivity.finish();
                return Unit.INSTANCE;
            }

            case 0: {
                List<String> list = DeepLinkRouter.ROUTE_LIST;
                DeepLinkRouter router = (DeepLinkRouter) activity;
                router.getClass();
                // Handler and runnable are both stored on the router, so the router keeps a
                // reference to the post it has pending.
                router.handler = new Handler(Looper.getMainLooper());
                DispatchTask dispatchRunnable = new DispatchTask(router, 21);
                router.delayedRunnable = dispatchRunnable;
                // The dispatch runs on the main looper 100 ms later, not inside this call.
                router.handler.postDelayed(dispatchRunnable, 100);
                return Unit.INSTANCE;
            }
        }
    }
}
