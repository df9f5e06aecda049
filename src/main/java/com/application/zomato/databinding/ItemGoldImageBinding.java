/*
 * Gives the gold image item layout its own binding type, with nothing added.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.item_gold_image; the layout has no variables.
 */
public class ItemGoldImageBinding extends NoVariablesBinding {
    /**
     * Passes both arguments straight to NoVariablesBinding, doing nothing more.
     */
    public ItemGoldImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
