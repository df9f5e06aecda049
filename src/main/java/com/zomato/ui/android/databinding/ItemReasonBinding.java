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
 * Binds R.layout.item_reason; the layout has no variables.
 */
public class ItemReasonBinding extends NoVariablesBinding {
    public ItemReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
