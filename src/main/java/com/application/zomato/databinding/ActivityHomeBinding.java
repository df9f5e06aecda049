package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * View binding of activity_home (the home screen): the tab pager and the state container over it,
 * which holds the loading shimmer and the error container with its overlay.
 */
public final class ActivityHomeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final NitroOverlay<NitroOverlayData> nitroOverlay;
    @NonNull
    public final ShimmerView shimmerView;
    @NonNull
    public final FrameLayout stateContainer;
    @NonNull
    public final ViewPager viewPager;

    private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout errorContainer,
            @NonNull NitroOverlay<NitroOverlayData> nitroOverlay, @NonNull ShimmerView shimmerView,
            @NonNull FrameLayout stateContainer, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.nitroOverlay = nitroOverlay;
        this.shimmerView = shimmerView;
        this.stateContainer = stateContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        return new ActivityHomeBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.error_container),
                (NitroOverlay<NitroOverlayData>) rootView.findViewById(R.id.nitro_overlay),
                rootView.findViewById(R.id.shimmer_view),
                rootView.findViewById(R.id.state_container),
                rootView.findViewById(R.id.view_pager));
    }
}
