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
 * Binds R.layout.item_current_location; the layout has no variables.
 */
public class ItemCurrentLocationBinding extends NoVariablesBinding {
    public ItemCurrentLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
