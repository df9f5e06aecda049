/*
 * Binds an ETA layout, a LinearLayout root holding a text view and an image.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class EtaBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ZTextView eta;

    @NonNull
    public final ImageView imageEta;

    public EtaBinding(@NonNull LinearLayout rootView, @NonNull ZTextView eta, @NonNull ImageView imageEta) {
        this.rootView = rootView;
        this.eta = eta;
        this.imageEta = imageEta;
    }

    @NonNull
    public static EtaBinding bind(@NonNull View view) {
        // missingId names the child currently being looked up, so a missing eta is reported before
        // image_eta is searched.
        int missingId = R.id.eta;
        ZTextView eta = (ZTextView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view, R.id.eta);
        if (eta != null) {
            missingId = R.id.image_eta;
            ImageView imageEta = (ImageView) com.google.android.play.core.appupdate.ViewBindingUtils.findChildViewById(view, R.id.image_eta);
            if (imageEta != null) {
                // The root is cast, so a layout whose root is not a LinearLayout fails with
                // ClassCastException.
                return new EtaBinding((LinearLayout) view, eta, imageEta);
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
