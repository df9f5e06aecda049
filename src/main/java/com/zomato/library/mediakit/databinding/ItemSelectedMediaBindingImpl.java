/*
 * Passes its layout's inflated root and the optional binding component on to NoVariablesBinding
 * and declares nothing else.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.item_selected_media; the layout has no variables.
 */
public class ItemSelectedMediaBindingImpl extends NoVariablesBinding {
    /**
     * The binding component may be null; root and component reach super unchanged.
     */
    public ItemSelectedMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
