/*
 * Holds the views of qd_fragment_crystal_v2, all found elsewhere and passed in; the constructor
 * stores each one and does no lookup or inflation. Two included layouts come as their own
 * bindings, so their children are reached through shimmerCrystalLayout and toolbarLayout rather
 * than through fields here. getRoot returns rootView, typed as ConstraintLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

/** Binding of qd_fragment_crystal_v2; BindingInflater looks the views up and builds it. */
public final class QdFragmentCrystalV2Binding implements ViewBinding {

    /**
     * getRoot returns this view; it is public as well, so both routes give the same root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout baseFragmentContainer;

    @NonNull
    public final FrameLayout bottomSheetFragmentContainer;

    @NonNull
    public final LinearLayout centreLottieLayout;

    @NonNull
    public final ZTextView centreLottieText;

    @NonNull
    public final ZLottieAnimationView centreLottieView;

    @NonNull
    public final View fragmentAlphaOverlay;

    @NonNull
    public final LinearLayout fragmentContainerView;

    /**
     * Drawn over the screen according to the state given to its setData.
     */
    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A binding of its own, so its views are reached through this object's fields and its root
     * through its getRoot.
     */
    @NonNull
    public final CrystalShimmerLayoutBinding shimmerCrystalLayout;

    @NonNull
    public final ConstraintLayout timelineContainer;

    @NonNull
    public final ZTouchInterceptRecyclerView timelineRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The toolbar's header views (title, three subtitles, back arrow, pill container) live in this
     * binding, not in this class.
     */
    @NonNull
    public final CrystalToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final ShimmerView toolbarShimmerView;

    /**
     * Every argument is stored unchanged in the matching field; the caller must take all of them
     * from one inflation whose root is rootView.
     */
    public QdFragmentCrystalV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout baseFragmentContainer,
            @NonNull FrameLayout bottomSheetFragmentContainer,
            @NonNull LinearLayout centreLottieLayout,
            @NonNull ZTextView centreLottieText,
            @NonNull ZLottieAnimationView centreLottieView,
            @NonNull View fragmentAlphaOverlay,
            @NonNull LinearLayout fragmentContainerView,
            @NonNull LoadingErrorOverlay loadingErrorOverlay,
            @NonNull ConstraintLayout rootLayout,
            @NonNull CrystalShimmerLayoutBinding shimmerCrystalLayout,
            @NonNull ConstraintLayout timelineContainer,
            @NonNull ZTouchInterceptRecyclerView timelineRecyclerView,
            @NonNull Toolbar toolbar,
            @NonNull CrystalToolbarLayoutBinding toolbarLayout,
            @NonNull ShimmerView toolbarShimmerView) {
        this.rootView = rootView;
        this.baseFragmentContainer = baseFragmentContainer;
        this.bottomSheetFragmentContainer = bottomSheetFragmentContainer;
        this.centreLottieLayout = centreLottieLayout;
        this.centreLottieText = centreLottieText;
        this.centreLottieView = centreLottieView;
        this.fragmentAlphaOverlay = fragmentAlphaOverlay;
        this.fragmentContainerView = fragmentContainerView;
        this.loadingErrorOverlay = loadingErrorOverlay;
        this.rootLayout = rootLayout;
        this.shimmerCrystalLayout = shimmerCrystalLayout;
        this.timelineContainer = timelineContainer;
        this.timelineRecyclerView = timelineRecyclerView;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarShimmerView = toolbarShimmerView;
    }

    /**
     * Final and typed as ConstraintLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
