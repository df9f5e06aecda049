/*
 * Builds this binding from an array of root views, though only the first is used.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.rating_scale_item_view; the layout has no variables.
 */
public class RatingScaleItemViewBinding extends NoVariablesBinding {
    /**
     * Only roots[0] becomes the root; any further roots are ignored, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public RatingScaleItemViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0]);
    }
}
