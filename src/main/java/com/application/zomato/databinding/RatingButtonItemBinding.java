/*
 * Declares a binding for the button item. Its constructor passes both arguments straight to
 * NoVariablesBinding, so the class carries no behaviour of its own.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.rating_button_item; the layout has no variables.
 */
public class RatingButtonItemBinding extends NoVariablesBinding {
    public RatingButtonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
