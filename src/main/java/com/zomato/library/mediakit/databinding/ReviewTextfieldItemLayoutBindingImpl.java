/*
 * Gives the inflated root of its layout, with the optional binding component, to
 * NoVariablesBinding and declares nothing further.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.review_textfield_item_layout; the layout has no variables.
 */
public class ReviewTextfieldItemLayoutBindingImpl extends NoVariablesBinding {
    /**
     * The binding component may be null; both values reach super as they are.
     */
    public ReviewTextfieldItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
