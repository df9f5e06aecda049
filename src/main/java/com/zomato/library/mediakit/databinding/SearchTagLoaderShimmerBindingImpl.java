/*
 * Passes its layout's inflated root and the optional binding component to NoVariablesBinding; the
 * class adds no members.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.search_tag_loader_shimmer; the layout has no variables.
 */
public class SearchTagLoaderShimmerBindingImpl extends NoVariablesBinding {
    /**
     * Both arguments go straight to the superclass unchanged.
     */
    public SearchTagLoaderShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
