/*
 * Holds typed references to the views of the experiences page layout, each looked up once when
 * bind wraps an inflated root. bind casts the root to CoordinatorLayout, and the private
 * constructor then resolves each field by id in field order. The header and header icon areas go
 * to RespageV2HeaderBinding and ExperiencePageHeaderIconsBinding, which resolve their own children
 * inside those subtrees. No lookup result is checked, so each field holds whatever findViewById
 * returns.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Binds R.layout.fragment_experience_page (the dining experiences page). */
public final class ExperiencePageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RespageV2HeaderBinding header;

    @NonNull
    public final ExperiencePageHeaderIconsBinding headerIcons;

    @NonNull
    public final RecyclerView rvExperiencePage;

    @NonNull
    public final View shimmerView;

    @NonNull
    public final View nitroOverlay;

    @NonNull
    public final FrameLayout bottomContainer;

    private ExperiencePageBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        appbar = rootView.findViewById(R.id.appbar);
        collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
        // The view with id header becomes the root of the nested binding, so its children are
        // searched for only inside that subtree.
        header = RespageV2HeaderBinding.bind(rootView.findViewById(R.id.header));
        headerIcons = ExperiencePageHeaderIconsBinding.bind(rootView.findViewById(R.id.header_icons));
        rvExperiencePage = rootView.findViewById(R.id.rv_experience_page);
        shimmerView = rootView.findViewById(R.id.shimmer_view);
        nitroOverlay = rootView.findViewById(R.id.nitro_overlay);
        bottomContainer = rootView.findViewById(R.id.bottom_container);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExperiencePageBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException for any other root type, before any lookup runs.
        return new ExperiencePageBinding((CoordinatorLayout) rootView);
    }
}
