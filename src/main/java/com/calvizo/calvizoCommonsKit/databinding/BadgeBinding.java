/*
 * Binds a badge layout whose root LinearLayout holds an image and a text view, checking that both
 * children exist before it builds the binding.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class BadgeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ZRoundedImageView badgeImage;

    @NonNull
    public final ZTextView badgeText;

    /**
     * Same object as rootView, because bind passes the root LinearLayout for both.
     */
    @NonNull
    public final LinearLayout badgeContainer;

    public BadgeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout badgeContainer, @NonNull ZRoundedImageView badgeImage, @NonNull ZTextView badgeText) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.badgeContainer = badgeContainer;
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View view) {
        // missingId is moved forward before each lookup so the exception names the child that was
        // not found; if the image is missing, the message names badge_image and badge_text is
        // never searched.
        int missingId = R.id.badge_image;
        ZRoundedImageView badgeImage = (ZRoundedImageView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view, R.id.badge_image);
        if (badgeImage != null) {
            missingId = R.id.badge_text;
            ZTextView badgeText = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view, R.id.badge_text);
            if (badgeText != null) {
                // The cast throws ClassCastException if the inflated root is not a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) view;
                return new BadgeBinding(linearLayout, linearLayout, badgeImage, badgeText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
