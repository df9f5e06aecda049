// Stand-in for the Facebook SDK's app-event utility under its R8-renamed name; it hands on to the served
// AppEventUtility. Called members only.
package com.facebook.appevents.internal;

import android.app.Activity;
import android.view.View;

public final class d_2 {
    private d_2() {
    }

    /** The root view of [activity]'s window, or null. */
    public static View b(Activity activity) {
        return AppEventUtility.getRootView(activity);
    }
}
