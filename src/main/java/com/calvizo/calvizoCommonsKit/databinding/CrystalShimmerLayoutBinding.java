/*
 * Holds the shimmer layout's views as final fields, each set once by the constructor. getRoot
 * hands back the constraint layout, which the screen attaches.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/** Binding of crystal_shimmer_layout; BindingInflater looks the views up and builds it. */
public final class CrystalShimmerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShimmerView shimmerViewBottomSheet;

    public CrystalShimmerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerView shimmerViewBottomSheet) {
        this.rootView = rootView;
        this.shimmerViewBottomSheet = shimmerViewBottomSheet;
    }

    /**
     * Returns the same root on every call; the shimmer view stays inside it.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
