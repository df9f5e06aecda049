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
 * Binds R.layout.item_response; the layout has no variables.
 */
public class ItemResponseBinding extends NoVariablesBinding {
    public ItemResponseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
