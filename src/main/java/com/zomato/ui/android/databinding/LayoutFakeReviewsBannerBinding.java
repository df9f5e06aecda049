/*
 * A thin subclass whose constructor hands the component and root view to NoVariablesBinding, which
 * supplies every binding hook, so no state lives here.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.layout_fake_reviews_banner; the layout has no variables.
 */
public class LayoutFakeReviewsBannerBinding extends NoVariablesBinding {
    public LayoutFakeReviewsBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
