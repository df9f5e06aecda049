/*
 * Inflates the map marker layout qd_item_marker_maps and binds its rounded image.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class MarkerItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ZRoundedImageView marker;

    public MarkerItemBinding(@NonNull LinearLayout rootView, @NonNull ZRoundedImageView marker) {
        this.rootView = rootView;
        this.marker = marker;
    }

    @NonNull
    public static MarkerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the caller owns attaching or drawing
        // the view, and layout params on the XML root are not applied because there is no parent
        // to generate them.
        View view = layoutInflater.inflate(R.layout.qd_item_marker_maps, null, false);
        ZRoundedImageView marker = (ZRoundedImageView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view, R.id.marker);
        // A missing marker child throws NullPointerException with its resource name instead of
        // returning a partial binding.
        if (marker != null) {
            return new MarkerItemBinding((LinearLayout) view, marker);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.marker)));
        }
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
