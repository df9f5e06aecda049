// Stand-in for the Facebook SDK's suggested-event view hierarchy under its R8-renamed name; it hands on to the
// served SuggestedEventViewHierarchy. Called members only.
package com.facebook.appevents.suggestedevents;

import android.view.View;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** The clickable views under [view]. */
    public static List<View> a(View view) {
        return SuggestedEventViewHierarchy.getAllClickableViews(view);
    }

    /** The text shown in [view] and its children. */
    public static String d(View view) {
        return SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
    }
}
