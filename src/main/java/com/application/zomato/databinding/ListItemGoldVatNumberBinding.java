/*
 * Names a binding for this list item. Its single constructor passes the nullable component and the
 * inflated root straight to NoVariablesBinding, adding nothing else.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.list_item_gold_vat_number; the layout has no variables.
 */
public class ListItemGoldVatNumberBinding extends NoVariablesBinding {
    public ListItemGoldVatNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
