/*
 * Wraps the experiences page's header icon area, a FrameLayout, and looks up its action button
 * once in the private constructor; ExperiencePageBinding calls bind with the view it finds under
 * id header_icons.
 */
package com.zomato.dining.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binds the header icons of R.layout.fragment_experience_page. */
public final class ExperiencePageHeaderIconsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View actionButton;

    private ExperiencePageHeaderIconsBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        actionButton = rootView.findViewById(R.id.action_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExperiencePageHeaderIconsBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails this cast with ClassCastException.
        return new ExperiencePageHeaderIconsBinding((FrameLayout) rootView);
    }
}
