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
 * Binds R.layout.item_new_res_address; the layout has no variables.
 */
public class ItemNewResAddressBinding extends NoVariablesBinding {
    public ItemNewResAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
