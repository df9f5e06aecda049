/*
 * Shows NotificationPermissionFragment through its static showDialog on a bare FragmentActivity.
 * The listener records whether onDismiss ran and what onResult received. After a second showDialog
 * call with no listener and no data, the test uses the static isShown flag and the fragment found
 * by its tag to check that the first dialog is still the one displayed, with its message. Tapping
 * the negative button must call onDismiss with no result, clear isShown and remove the tagged
 * fragment.
 */
package com.zomato.notifications.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.application.zomato.R;
import com.library.zomato.jumbo2.tables.NotificationTracking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app notification permission dialog: shown once with the caller's message, closed by "not now".
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionFragmentTest {

    @Test
    public void notNowClosesTheDialogAndTellsTheListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // One-element arrays let the anonymous listener record results for the test to read later,
        // because Java lambdas and inner classes can only capture effectively final locals.
        final boolean[] dismissed = {false};
        // A boxed Boolean starting at null lets the test tell "onResult never ran" apart from a
        // false result.
        final Boolean[] result = {null};
        NotificationPermissionListener listener = new NotificationPermissionListener() {
            @Override public void onResult(Boolean isGranted) { result[0] = isGranted; }
            @Override public void onDismiss() { dismissed[0] = true; }
            // Both grant and denial go through onResult, so result[0] would record either outcome.
            @Override public void onPermissionGranted() { onResult(true); }
            @Override public void onPermissionDenied() { onResult(false); }
        };
        NotificationPermissionFragmentData data = new NotificationPermissionFragmentData("Know when your order arrives",
                NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_CRYSTAL_SCREEN);

        NotificationPermissionFragment.showDialog(host.getSupportFragmentManager(), listener, data);
        shadowOf(Looper.getMainLooper()).idle();
        // A second request while the first is up is ignored.
        NotificationPermissionFragment.showDialog(host.getSupportFragmentManager(), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        // isShown is read from the class, not from the instance, so it reflects whichever dialog
        // is currently up.
        assertTrue(NotificationPermissionFragment.isShown());
        NotificationPermissionFragment fragment = (NotificationPermissionFragment)
                host.getSupportFragmentManager().findFragmentByTag(NotificationPermissionFragment.Companion.getTAG());
        View view = fragment.requireView();
        assertEquals("Know when your order arrives", ((TextView) view.findViewById(R.id.message_box)).getText().toString());

        // negative_button is the "not now" choice; it must close the dialog without granting or
        // denying.
        view.findViewById(R.id.negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dismissed[0]);
        // Still null: "not now" reports no permission result, only the dismissal.
        assertNull(result[0]);
        assertFalse(NotificationPermissionFragment.isShown());
        assertNull(host.getSupportFragmentManager().findFragmentByTag(NotificationPermissionFragment.Companion.getTAG()));
    }
}
