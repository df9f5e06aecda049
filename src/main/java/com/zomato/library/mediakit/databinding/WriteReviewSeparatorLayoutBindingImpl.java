/*
 * Data binding for the write-review separator layout; all its behaviour comes from
 * NoVariablesBinding.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.write_review_separator_layout; the layout has no variables.
 */
public class WriteReviewSeparatorLayoutBindingImpl extends NoVariablesBinding {
    /**
     * Passes the possibly null binding component and the root view unchanged to the superclass.
     */
    public WriteReviewSeparatorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
