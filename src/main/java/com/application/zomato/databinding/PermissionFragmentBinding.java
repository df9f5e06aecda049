package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of permission_fragment (the permission prompts' screen): its root only; the
 * fragment finds the child views itself.
 */
public final class PermissionFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public PermissionFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
