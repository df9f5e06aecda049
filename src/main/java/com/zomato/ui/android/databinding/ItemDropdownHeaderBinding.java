/*
 * A thin subclass: its constructor passes the root view to NoVariablesBinding, and it adds no
 * fields, so views are reached through getRoot().
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.item_dropdown_header; the layout has no variables.
 */
public class ItemDropdownHeaderBinding extends NoVariablesBinding {
    public ItemDropdownHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
