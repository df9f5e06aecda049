package com.zomato.ui.atomiclib.atom;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.zomato.zimageloader.ZImageLoader;

/**
 * The load listener of a ZUKButton's background image: the image shows once it has loaded and is
 * hidden when it fails, so the button's own background shows instead.
 */
public final class ZUKButton$BackgroundImageListener implements ZImageLoader.ImageLoadListener {
    private final ImageView backgroundImage;

    public ZUKButton$BackgroundImageListener(ImageView backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @Override
    public void onLoadComplete(Drawable drawable) {
        backgroundImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed(Exception e) {
        backgroundImage.setVisibility(View.GONE);
    }
}
