/*
 * Adds no members beyond one constructor, which hands the possibly null binding component and the
 * root view to the NoVariablesBinding constructor without reading or changing either.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.search_page_layout; the layout has no variables.
 */
public class SearchPageLayoutBinding extends NoVariablesBinding {
    public SearchPageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
