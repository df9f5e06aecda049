package com.google.android.play.core.appupdate;

import android.view.View;

/**
 * findChildViewById of the generated view bindings under its renamed name (app code that R8 moved
 * into this package): the lookup is ViewFinder's.
 */
public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T m(View rootView, int id) {
        return (T) ViewFinder.findChildViewById(rootView, id);
    }
}
