package com.google.android.play.core.appupdate;

import android.view.View;
import android.view.ViewGroup;

/**
 * findChildViewById of the generated view bindings (app code that R8 moved into this package; d_2.m
 * is the same lookup under its renamed name): the first view with the id among the root's
 * descendants, the root itself excluded.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
