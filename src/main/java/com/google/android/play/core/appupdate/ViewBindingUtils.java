package com.google.android.play.core.appupdate;

import android.view.View;

/**
 * findChildViewById of the generated view bindings (app code that R8 moved
 * into this package): the lookup is ViewFinder's.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) ViewFinder.findChildViewById(rootView, id);
    }
}
