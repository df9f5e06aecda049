/*
 * Wraps the reviews layout's root FrameLayout and looks up its header, animation, toolbar and
 * status-bar views once. ReviewActivity then recolours the toolbar and status bar through these
 * fields instead of repeated lookups.
 */
package com.zomato.reviewsFeed.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/** Binds R.layout.activity_review (a restaurant's reviews). */
public final class ActivityReviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final ZLottieAnimationView animationView;

    @NonNull
    public final View toolbarView;

    @NonNull
    public final View statusBarView;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityReviewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        headerView = rootView.findViewById(R.id.header_view);
        animationView = rootView.findViewById(R.id.animation_view);
        toolbarView = rootView.findViewById(R.id.toolbar_view);
        statusBarView = rootView.findViewById(R.id.status_bar_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReviewBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the view passed isn't a FrameLayout;
        // ReviewActivity passes the view with id review_root.
        return new ActivityReviewBinding((FrameLayout) rootView);
    }
}
