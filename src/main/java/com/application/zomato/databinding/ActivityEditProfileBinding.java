/*
 * View binding of the edit profile layout: bind takes the inflated root, finds the form container
 * and the overlay by id, and keeps them with the root in final fields; getRoot returns that root.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlay;

/** View binding of activity_edit_profile: the form and the loading/error overlay over it. */
public final class ActivityEditProfileBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout formContainer;
    @NonNull
    public final NitroOverlay<NitroOverlayData> overlay;

    /**
     * Private: instances are made only by bind.
     */
    private ActivityEditProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout formContainer,
            @NonNull NitroOverlay<NitroOverlayData> overlay) {
        this.rootView = rootView;
        this.formContainer = formContainer;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws; the overlay's type argument is
        // erased, so its cast is the unchecked one the annotation covers.
        return new ActivityEditProfileBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.form_container),
                (NitroOverlay<NitroOverlayData>) rootView.findViewById(R.id.overlay));
    }
}
