/*
 * View binding of a banner holding an image and a Lottie animation: bind looks up both by id and
 * throws if either is absent, so each built binding holds both views.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

/** View binding of banner_lottie_container (a tab page header's banner: an image or an animation). */
public final class BannerLottieContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ZLottieAnimationView bannerLottie;

    private BannerLottieContainerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImage, @NonNull ZLottieAnimationView bannerLottie) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerLottie = bannerLottie;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerLottieContainerBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so the error below reports the first missing
        // view.
        int id = R.id.banner_image;
        ImageView bannerImage = rootView.findViewById(id);
        if (bannerImage != null) {
            id = R.id.banner_lottie;
            ZLottieAnimationView bannerLottie = rootView.findViewById(id);
            if (bannerLottie != null) {
                // A root that is not a FrameLayout throws ClassCastException here.
                return new BannerLottieContainerBinding((FrameLayout) rootView, bannerImage, bannerLottie);
            }
        }
        // For example, with banner_image present but banner_lottie absent, id holds
        // banner_lottie's id and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
