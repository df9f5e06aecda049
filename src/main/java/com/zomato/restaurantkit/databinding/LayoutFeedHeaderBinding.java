/*
 * Adds no fields or logic of its own, so every behaviour of this binding comes from
 * NoVariablesBinding.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_feed_header; the layout has no variables.
 */
public class LayoutFeedHeaderBinding extends NoVariablesBinding {
    /**
     * Hands the nullable component and root view straight to the superclass.
     */
    public LayoutFeedHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
