/*
 * Holds the cart address strip's views: the ConstraintLayout root and its seven children, each set
 * once by the constructor. There is no inflate or bind here, so whoever calls the constructor must
 * find all eight views and pass them non-null. getRoot gives back the root.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** Binding of cart_address_strip; CartBindingInflater looks the views up and builds it. */
public final class CartAddressStripBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final ZButton button;

    @NonNull
    public final ZTextView distanceInfo;

    @NonNull
    public final ZRoundedImageView selectedAddressIcon;

    @NonNull
    public final View shadow;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    /**
     * Arguments are stored exactly as passed, in the same order as the fields, with no lookup or
     * null check.
     */
    public CartAddressStripBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull ZButton button, @NonNull ZTextView distanceInfo, @NonNull ZRoundedImageView selectedAddressIcon, @NonNull View shadow, @NonNull ZTextView subtitle, @NonNull ZTextView title) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.distanceInfo = distanceInfo;
        this.selectedAddressIcon = selectedAddressIcon;
        this.shadow = shadow;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
