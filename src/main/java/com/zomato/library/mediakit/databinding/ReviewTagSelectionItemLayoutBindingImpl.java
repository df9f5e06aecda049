/*
 * Hands the inflated root of its layout and the optional binding component to NoVariablesBinding,
 * with no fields or methods of its own.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.review_tag_selection_item_layout; the layout has no variables.
 */
public class ReviewTagSelectionItemLayoutBindingImpl extends NoVariablesBinding {
    /**
     * Both arguments go to the superclass constructor unchanged.
     */
    public ReviewTagSelectionItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
