/*
 * Has no state or methods of its own: the constructor passes the binding component and the
 * inflated item_hygiene_rating root straight to NoVariablesBinding, which supplies every
 * behaviour.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.item_hygiene_rating; the layout has no variables.
 */
public class ItemHygieneRatingBindingImpl extends NoVariablesBinding {
    public ItemHygieneRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
