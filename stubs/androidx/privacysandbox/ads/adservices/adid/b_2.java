// Stand-in for an API 34 call that R8 outlined into this package under a renamed name: the options of a
// notification's pending intent allow the activity it opens to start from the background.
package androidx.privacysandbox.ads.adservices.adid;

import android.app.ActivityOptions;

public final class b_2 {
    private b_2() {
    }

    public static ActivityOptions o(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
