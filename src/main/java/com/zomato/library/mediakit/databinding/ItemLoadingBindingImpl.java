/*
 * Hands its layout's inflated root and the optional binding component to NoVariablesBinding;
 * nothing beyond that constructor is added here.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.item_loading; the layout has no variables.
 */
public class ItemLoadingBindingImpl extends NoVariablesBinding {
    /**
     * Both arguments go to the superclass as they are.
     */
    public ItemLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
