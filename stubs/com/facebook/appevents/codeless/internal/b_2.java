// Stand-in for the Facebook SDK's sensitive-data check under its R8-renamed name; it hands on to the served
// SensitiveUserDataUtils. Called members only.
package com.facebook.appevents.codeless.internal;

import android.view.View;

public final class b_2 {
    private b_2() {
    }

    /** Whether [view] holds data that must not be read (passwords, e-mail, phone, card numbers ...). */
    public static boolean b(View view) {
        return SensitiveUserDataUtils.isSensitiveUserData(view);
    }
}
