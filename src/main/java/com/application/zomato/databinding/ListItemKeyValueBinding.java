/*
 * Gives the key-value row a binding type. Its only member forwards component and root unchanged,
 * so all behaviour is inherited from NoVariablesBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.list_item_key_value; the layout has no variables.
 */
public class ListItemKeyValueBinding extends NoVariablesBinding {
    public ListItemKeyValueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
