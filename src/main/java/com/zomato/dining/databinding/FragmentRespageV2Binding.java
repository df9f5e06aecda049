/*
 * Holds typed references to the restaurant page layout's views, each resolved once when bind wraps
 * the inflated CoordinatorLayout root. The private constructor looks each field up by id and
 * passes the header and header icon subtrees to RespageV2HeaderBinding and
 * RespageV2HeaderIconsBinding, which look up their own children. rvResPage and nitroOverlay are
 * typed as the app's video Container and BaseNitroOverlay, so the views under those ids must be of
 * those classes, or the assignment fails with ClassCastException.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

/** Binds R.layout.fragment_respage_v2 (the dining restaurant page). */
public final class FragmentRespageV2Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RespageV2HeaderBinding header;

    @NonNull
    public final RespageV2HeaderIconsBinding headerIcons;

    @NonNull
    public final Container rvResPage;

    @NonNull
    public final View shimmerView;

    @NonNull
    public final BaseNitroOverlay nitroOverlay;

    @NonNull
    public final FrameLayout bottomContainer;

    private FragmentRespageV2Binding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        appbar = rootView.findViewById(R.id.appbar);
        header = RespageV2HeaderBinding.bind(rootView.findViewById(R.id.header));
        headerIcons = RespageV2HeaderIconsBinding.bind(rootView.findViewById(R.id.header_icons));
        rvResPage = rootView.findViewById(R.id.rv_res_page);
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
    public static FragmentRespageV2Binding bind(@NonNull View rootView) {
        // The only way to build this binding, because the constructor is private.
        return new FragmentRespageV2Binding((CoordinatorLayout) rootView);
    }
}
