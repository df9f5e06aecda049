/*
 * Holds the cancel bottom sheet's views: its FrameLayout root, the animation view and the progress
 * bar. inflate builds the layout and this binding in one step. The two child views are fetched by
 * id with no check. The root is cast to FrameLayout, so the layout's root must be a FrameLayout.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binding of qd_cancel_bottom_sheet (OrderCancelBottomSheetFragment): the cancel window's progress. */
public final class CancelBottomSheetBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View animationView;

    @NonNull
    public final ProgressBar progressView;

    public CancelBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull View animationView, @NonNull ProgressBar progressView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply; it is added to the parent only
        // when attachToParent asks for it.
        View root = inflater.inflate(R.layout.qd_cancel_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CancelBottomSheetBinding((FrameLayout) root, root.findViewById(R.id.animation_view), root.findViewById(R.id.progress_view));
    }
}
