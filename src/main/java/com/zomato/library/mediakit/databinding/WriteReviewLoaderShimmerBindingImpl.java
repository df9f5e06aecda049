/*
 * Data binding for the write-review loading shimmer layout; all its behaviour comes from
 * NoVariablesBinding.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.write_review_loader_shimmer; the layout has no variables.
 */
public class WriteReviewLoaderShimmerBindingImpl extends NoVariablesBinding {
    /**
     * Passes the possibly null binding component and the root view unchanged to the superclass.
     */
    public WriteReviewLoaderShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
