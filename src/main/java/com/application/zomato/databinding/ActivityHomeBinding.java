/*
 * View binding of the home layout: bind looks each child up by id under the root, casts the root
 * to FrameLayout and wraps the included single-toggle layout in its own binding; the private
 * constructor only stores these references, and getRoot hands the root back typed as FrameLayout.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.application.zomato.R;
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/**
 * View binding of activity_home (the home screen): the tab pager and the state container over it,
 * which holds the loading shimmer and the error container with its overlay; the bottom bar, the floating view
 * container and the single toggle.
 */
public final class ActivityHomeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final BottomNavigationBar bottomNavigationBar;
    @NonNull
    public final FrameLayout errorContainer;
    @NonNull
    public final FrameLayout floatingViewContainer;
    @NonNull
    public final NitroOverlay<NitroOverlayData> nitroOverlay;
    @NonNull
    public final ShimmerView shimmerView;
    /**
     * A nested binding, not a view: the toggle's own children are reached through it.
     */
    @NonNull
    public final LayoutSingleToggleBinding singleToggleLayout;
    @NonNull
    public final FrameLayout stateContainer;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so the only way in is bind.
     */
    private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull BottomNavigationBar bottomNavigationBar,
            @NonNull FrameLayout errorContainer, @NonNull FrameLayout floatingViewContainer,
            @NonNull NitroOverlay<NitroOverlayData> nitroOverlay, @NonNull ShimmerView shimmerView,
            @NonNull LayoutSingleToggleBinding singleToggleLayout,
            @NonNull FrameLayout stateContainer, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomNavigationBar = bottomNavigationBar;
        this.errorContainer = errorContainer;
        this.floatingViewContainer = floatingViewContainer;
        this.nitroOverlay = nitroOverlay;
        this.shimmerView = shimmerView;
        this.singleToggleLayout = singleToggleLayout;
        this.stateContainer = stateContainer;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, matching the cast in bind.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The suppressed warning covers the overlay cast, whose type argument cannot be checked at run
     * time.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // The toggle's binding is built from the view found under single_toggle_layout, so its
        // lookups search only inside that include; a root that is not a FrameLayout throws
        // ClassCastException.
        return new ActivityHomeBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.bottom_navigation_bar),
                rootView.findViewById(R.id.error_container),
                rootView.findViewById(R.id.floating_view_container),
                (NitroOverlay<NitroOverlayData>) rootView.findViewById(R.id.nitro_overlay),
                rootView.findViewById(R.id.shimmer_view),
                LayoutSingleToggleBinding.bind(rootView.findViewById(R.id.single_toggle_layout)),
                rootView.findViewById(R.id.state_container),
                rootView.findViewById(R.id.view_pager));
    }
}
