/*
 * Binds a close-button layout and keeps only its FrameLayout root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class CloseButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public CloseButtonBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static CloseButtonBinding bind(@NonNull View view) {
        // The closeButton child is checked for presence but not stored, so callers reach it only
        // through the root; if it is missing, a NullPointerException naming its resource is
        // thrown.
        if (((ZIconFontTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view, R.id.closeButton)) != null) {
            return new CloseButtonBinding((FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.closeButton)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
