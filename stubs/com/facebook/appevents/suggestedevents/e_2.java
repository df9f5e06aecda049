// Stand-in for the Facebook SDK's suggested-events view observer under its R8-renamed name (the served class is
// internal to the SDK): the activity it watches, held weakly. Called members only.
package com.facebook.appevents.suggestedevents;

import android.app.Activity;
import java.lang.ref.WeakReference;

public final class e_2 {
    /** The watched activity. */
    public final WeakReference<Activity> a;

    public e_2(Activity activity) {
        this.a = new WeakReference<>(activity);
    }
}
