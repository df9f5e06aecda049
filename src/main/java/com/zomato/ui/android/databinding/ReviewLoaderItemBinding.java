/*
 * Only forwards the component and root view to NoVariablesBinding, so setVariable refuses every
 * variable and executeBindings does nothing here.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.review_loader_item; the layout has no variables.
 */
public class ReviewLoaderItemBinding extends NoVariablesBinding {
    public ReviewLoaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
