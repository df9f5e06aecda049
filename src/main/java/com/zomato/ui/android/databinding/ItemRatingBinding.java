/*
 * Only forwards the component and root view to NoVariablesBinding, so binding, setting and
 * observing all follow that base class.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.item_rating; the layout has no variables.
 */
public class ItemRatingBinding extends NoVariablesBinding {
    public ItemRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
