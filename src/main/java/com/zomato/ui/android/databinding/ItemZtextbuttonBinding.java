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
 * Binds R.layout.item_ztextbutton; the layout has no variables.
 */
public class ItemZtextbuttonBinding extends NoVariablesBinding {
    public ItemZtextbuttonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
