/*
 * Wraps the header of the restaurant page layout, a ConstraintLayout, and looks up its back icon,
 * background and title once in the private constructor. FragmentRespageV2Binding and
 * ExperiencePageBinding both build it from the view under id header.
 */
package com.zomato.dining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Binds the header of R.layout.fragment_respage_v2. */
public final class RespageV2HeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZIconFontTextView backIcon;

    @NonNull
    public final View headerBackground;

    @NonNull
    public final ZTextView headerTitle;

    private RespageV2HeaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The lookups search only inside this header subtree, so views with the same ids elsewhere
        // on the page are not picked up.
        backIcon = rootView.findViewById(R.id.back_icon);
        headerBackground = rootView.findViewById(R.id.header_background);
        headerTitle = rootView.findViewById(R.id.header_title);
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
