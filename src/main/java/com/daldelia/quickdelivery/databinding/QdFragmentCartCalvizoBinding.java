/*
 * Holds the cart fragment's views: the ConstraintLayout root, the cart RecyclerView, three
 * FrameLayout containers, the checkout button, and the loading-error and sticky overlays. It also
 * holds three nested bindings, for the address strip, the payment strip shimmer and the
 * information strip. There is no inflate or bind, so the caller must find each view and build each
 * nested binding before calling the constructor.
 */
package com.daldelia.quickdelivery.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay;
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.StickyOverlay;
import com.zomato.ui.lib.snippets.GenericCartButton;

/** Binding of qd_fragment_cart_calvizo; CartBindingInflater looks the views up and builds it. */
public final class QdFragmentCartCalvizoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, so the strip's views are reached through its fields rather than directly
     * on this class.
     */
    @NonNull
    public final CartAddressStripBinding cartAddressStrip;

    @NonNull
    public final FrameLayout cartAddressStripContainer;

    @NonNull
    public final RecyclerView cartRv2;

    @NonNull
    public final FrameLayout checkoutPaymentContainer;

    @NonNull
    public final GenericCartButton checkoutPaymentStrip;

    @NonNull
    public final CheckoutPaymentStripShimmerBinding checkoutPaymentStripShimmer;

    @NonNull
    public final FrameLayout informationStripContainer;

    @NonNull
    public final InformationStripLayoutBinding informationStripLayout;

    @NonNull
    public final LoadingErrorOverlay loadingErrorOverlay;

    @NonNull
    public final StickyOverlay stickyOverlay;

    /**
     * All eleven arguments are stored as passed, with no lookup or check, so the nested bindings
     * must already hold their views.
     */
    public QdFragmentCartCalvizoBinding(@NonNull ConstraintLayout rootView, @NonNull CartAddressStripBinding cartAddressStrip, @NonNull FrameLayout cartAddressStripContainer, @NonNull RecyclerView cartRv2, @NonNull FrameLayout checkoutPaymentContainer, @NonNull GenericCartButton checkoutPaymentStrip, @NonNull CheckoutPaymentStripShimmerBinding checkoutPaymentStripShimmer, @NonNull FrameLayout informationStripContainer, @NonNull InformationStripLayoutBinding informationStripLayout, @NonNull LoadingErrorOverlay loadingErrorOverlay, @NonNull StickyOverlay stickyOverlay) {
        this.rootView = rootView;
        this.cartAddressStrip = cartAddressStrip;
        this.cartAddressStripContainer = cartAddressStripContainer;
        this.cartRv2 = cartRv2;
        this.checkoutPaymentContainer = checkoutPaymentContainer;
        this.checkoutPaymentStrip = checkoutPaymentStrip;
        this.checkoutPaymentStripShimmer = checkoutPaymentStripShimmer;
        this.informationStripContainer = informationStripContainer;
        this.informationStripLayout = informationStripLayout;
        this.loadingErrorOverlay = loadingErrorOverlay;
        this.stickyOverlay = stickyOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
