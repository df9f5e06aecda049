/*
 * Gives this footer layout its own binding type; every behaviour comes from the supertype.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.item_footer_type_1; the layout has no variables.
 */
public class ItemFooterType1Binding extends NoVariablesBinding {
    /**
     * Passes both arguments straight to NoVariablesBinding, doing nothing more.
     */
    public ItemFooterType1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
