/*
 * Wraps an inflated toggle layout. The constructor is private, so the static bind is the only way
 * to build one, and getRoot later returns the same FrameLayout that bind received.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** View binding of layout_single_toggle: a page's single toggle and its switch. */
public final class LayoutSingleToggleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SwitchCompat toggleSwitch;

    private LayoutSingleToggleBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat toggleSwitch) {
        this.rootView = rootView;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSingleToggleBinding bind(@NonNull View rootView) {
        // The root passed to bind must itself be a FrameLayout, or this cast throws
        // ClassCastException. The switch is then looked up by id in the root's subtree.
        return new LayoutSingleToggleBinding((FrameLayout) rootView, rootView.findViewById(R.id.toggle_switch));
    }
}
