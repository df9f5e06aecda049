/*
 * Has no state or methods of its own: the constructor passes the binding component and the
 * inflated layout_rv_dialog root to NoVariablesBinding, which provides everything.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_rv_dialog; the layout has no variables.
 */
public class LayoutRvDialogBindingImpl extends NoVariablesBinding {
    public LayoutRvDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
