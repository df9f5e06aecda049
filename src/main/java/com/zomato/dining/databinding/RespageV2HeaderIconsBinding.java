/*
 * Wraps the restaurant page's header icon area, a FrameLayout, and looks up its refresh view once;
 * FragmentRespageV2Binding builds it from the view under id header_icons.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binds the header icons of R.layout.fragment_respage_v2. */
public final class RespageV2HeaderIconsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View refresh;

    private RespageV2HeaderIconsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        refresh = rootView.findViewById(R.id.refresh);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RespageV2HeaderIconsBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException when the root is not a FrameLayout.
        return new RespageV2HeaderIconsBinding((FrameLayout) rootView);
    }
}
