/*
 * Binds the views of the layout_v2_cart_offer_available_strip layout, whose root is a
 * ConstraintLayout, to typed final fields. Both inflate overloads inflate the layout and pass its
 * root to bind, which can also take a root inflated elsewhere. bind looks up sixteen children by
 * id, three of them Barrier helpers, in a fixed order, and throws a NullPointerException naming
 * the first id not found. One field, topContainer, is not looked up at all but is set to the root
 * itself.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.play.core.appupdate.ViewBindingUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Every field is final and assigned once in the constructor, so the object keeps the views found
 * at bind time and never queries the hierarchy again.
 */
public final class LayoutV2CartOfferAvailableStripBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZButton bottomButton;

    @NonNull
    public final ZSeparator bottomDotSeparator;

    /**
     * Barriers are ConstraintLayout helpers, yet they are bound like any other child, so a layout
     * lacking one fails bind just the same.
     */
    @NonNull
    public final Barrier bottomSeparatorTopBarrier;

    @NonNull
    public final ZTextView dishFinalPrice;

    @NonNull
    public final Barrier dishInfoBottomBarrier;

    @NonNull
    public final ZTextView dishOriginalPrice;

    @NonNull
    public final Barrier leftContainerStartBarrier;

    @NonNull
    public final ZRoundedImageView leftImage;

    @NonNull
    public final ZRoundedImageView leftTopImage;

    @NonNull
    public final LinearLayout priceContainer;

    /**
     * Typed as ZTextView rather than ZButton, matching the cast in bind; a view of another type
     * under right_button fails that cast.
     */
    @NonNull
    public final ZTextView rightButton;

    @NonNull
    public final ZRoundedImageView rightImage;

    @NonNull
    public final ZTextView subtitle1;

    @NonNull
    public final LinearLayout subtitle1LeftImageContainer;

    @NonNull
    public final ZTextView title;

    /**
     * Not a separate child: bind assigns the root view itself here, so this field and getRoot
     * refer to one object.
     */
    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ZSeparator topDotSeparator;

    /**
     * Private; only bind creates instances, after every argument has been found non-null.
     */
    private LayoutV2CartOfferAvailableStripBinding(@NonNull ConstraintLayout rootView,
        @NonNull ZButton bottomButton,
        @NonNull ZSeparator bottomDotSeparator,
        @NonNull Barrier bottomSeparatorTopBarrier,
        @NonNull ZTextView dishFinalPrice,
        @NonNull Barrier dishInfoBottomBarrier,
        @NonNull ZTextView dishOriginalPrice,
        @NonNull Barrier leftContainerStartBarrier,
        @NonNull ZRoundedImageView leftImage,
        @NonNull ZRoundedImageView leftTopImage,
        @NonNull LinearLayout priceContainer,
        @NonNull ZTextView rightButton,
        @NonNull ZRoundedImageView rightImage,
        @NonNull ZTextView subtitle1,
        @NonNull LinearLayout subtitle1LeftImageContainer,
        @NonNull ZTextView title,
        @NonNull ConstraintLayout topContainer,
        @NonNull ZSeparator topDotSeparator) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.bottomDotSeparator = bottomDotSeparator;
        this.bottomSeparatorTopBarrier = bottomSeparatorTopBarrier;
        this.dishFinalPrice = dishFinalPrice;
        this.dishInfoBottomBarrier = dishInfoBottomBarrier;
        this.dishOriginalPrice = dishOriginalPrice;
        this.leftContainerStartBarrier = leftContainerStartBarrier;
        this.leftImage = leftImage;
        this.leftTopImage = leftTopImage;
        this.priceContainer = priceContainer;
        this.rightButton = rightButton;
        this.rightImage = rightImage;
        this.subtitle1 = subtitle1;
        this.subtitle1LeftImageContainer = subtitle1LeftImageContainer;
        this.title = title;
        this.topContainer = topContainer;
        this.topDotSeparator = topDotSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutV2CartOfferAvailableStripBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutV2CartOfferAvailableStripBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asks to attach, so the returned
        // view is the layout's own ConstraintLayout root rather than parent.
        View root = inflater.inflate(R.layout.layout_v2_cart_offer_available_strip, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutV2CartOfferAvailableStripBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves it holding the id that was not found.
        int id;
        // Labeled block: a break skips the return and falls through to the error path, so only a
        // complete run of lookups builds the binding.
        missingId: {
            id = R.id.bottom_button;
            // Lookups run in this fixed order, so when several ids are absent only the first in
            // the sequence is reported.
            ZButton bottomButton = (ZButton) ViewBindingUtils.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }
            id = R.id.bottom_dot_separator;
            ZSeparator bottomDotSeparator = (ZSeparator) ViewBindingUtils.findChildViewById(rootView, id);
            if (bottomDotSeparator == null) {
                break missingId;
            }
            id = R.id.bottom_separator_top_barrier;
            Barrier bottomSeparatorTopBarrier = (Barrier) ViewBindingUtils.findChildViewById(rootView, id);
            if (bottomSeparatorTopBarrier == null) {
                break missingId;
            }
            id = R.id.dish_final_price;
            ZTextView dishFinalPrice = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (dishFinalPrice == null) {
                break missingId;
            }
            id = R.id.dish_info_bottom_barrier;
            Barrier dishInfoBottomBarrier = (Barrier) ViewBindingUtils.findChildViewById(rootView, id);
            if (dishInfoBottomBarrier == null) {
                break missingId;
            }
            id = R.id.dish_original_price;
            ZTextView dishOriginalPrice = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (dishOriginalPrice == null) {
                break missingId;
            }
            id = R.id.left_container_start_barrier;
            Barrier leftContainerStartBarrier = (Barrier) ViewBindingUtils.findChildViewById(rootView, id);
            if (leftContainerStartBarrier == null) {
                break missingId;
            }
            id = R.id.left_image;
            ZRoundedImageView leftImage = (ZRoundedImageView) ViewBindingUtils.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }
            id = R.id.left_top_image;
            ZRoundedImageView leftTopImage = (ZRoundedImageView) ViewBindingUtils.findChildViewById(rootView, id);
            if (leftTopImage == null) {
                break missingId;
            }
            id = R.id.price_container;
            LinearLayout priceContainer = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }
            id = R.id.right_button;
            ZTextView rightButton = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }
            id = R.id.right_image;
            ZRoundedImageView rightImage = (ZRoundedImageView) ViewBindingUtils.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }
            id = R.id.subtitle1;
            ZTextView subtitle1 = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (subtitle1 == null) {
                break missingId;
            }
            id = R.id.subtitle1_left_image_container;
            LinearLayout subtitle1LeftImageContainer = (LinearLayout) ViewBindingUtils.findChildViewById(rootView, id);
            if (subtitle1LeftImageContainer == null) {
                break missingId;
            }
            id = R.id.title;
            ZTextView title = (ZTextView) ViewBindingUtils.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No lookup and no id change here: the root is reused, so if top_dot_separator is
            // missing next, id still names that view.
            ConstraintLayout topContainer = (ConstraintLayout) rootView;

            id = R.id.top_dot_separator;
            ZSeparator topDotSeparator = (ZSeparator) ViewBindingUtils.findChildViewById(rootView, id);
            if (topDotSeparator == null) {
                break missingId;
            }

            // The second cast of rootView to ConstraintLayout yields the same object already
            // stored in topContainer.
            return new LayoutV2CartOfferAvailableStripBinding((ConstraintLayout) rootView,
                bottomButton, bottomDotSeparator, bottomSeparatorTopBarrier, dishFinalPrice,
                dishInfoBottomBarrier, dishOriginalPrice, leftContainerStartBarrier, leftImage,
                leftTopImage, priceContainer, rightButton, rightImage, subtitle1,
                subtitle1LeftImageContainer, title, topContainer, topDotSeparator);
        }
        // Converts the failing id into its resource name so the exception message names the
        // missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
