package com.zomato.dining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binds the header of R.layout.fragment_respage_v2. */
public final class RespageV2HeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private RespageV2HeaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RespageV2HeaderBinding bind(@NonNull View rootView) {
        return new RespageV2HeaderBinding((ConstraintLayout) rootView);
    }
}
