/*
 * Kotlin one-argument function whose action depends on the mode given at construction: mode 0
 * accepts an Integer and returns null, as used for draft deletion in DeleteAccountActivity, while
 * mode 1 asks a Fragment for contacts permission and any other mode asks it for audio recording
 * permission.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteAccountCallback implements Function1 {
    public final int mode;

    public DeleteAccountCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;

        switch (mode) {

            case 0:
                Integer num = (Integer) obj;
                int i2 = DeleteAccountActivity.DEFAULT_INDEX;
                return null;

            case 1:
                Fragment fragment = (Fragment) obj;
                // The grant comes back to that fragment's onRequestPermissionsResult with request
                // code 9; the audio request below uses code 8.
                fragment.requestPermissions(new String[] { "android.permission.READ_CONTACTS" }, 9);
                return Unit.INSTANCE;
            default:
                Fragment fragment2 = (Fragment) obj;
                fragment2.requestPermissions(new String[] { "android.permission.RECORD_AUDIO" }, 8);
                return Unit.INSTANCE;
        }
    }
}
