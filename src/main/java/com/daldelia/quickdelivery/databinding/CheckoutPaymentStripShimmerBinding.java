/*
 * Wraps the shimmer layout's LinearLayout root as a ViewBinding with no child views; the
 * constructor stores the root and getRoot returns it.
 */
package com.daldelia.quickdelivery.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of checkout_payment_strip_shimmer, the placeholder shown while the cart loads. */
public final class CheckoutPaymentStripShimmerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    public CheckoutPaymentStripShimmerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
