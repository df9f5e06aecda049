/*
 * Has no state or methods of its own: the constructor passes the binding component and the
 * inflated layout_pg_failure root to NoVariablesBinding, which provides everything.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_pg_failure; the layout has no variables.
 */
public class LayoutPgFailureBindingImpl extends NoVariablesBinding {
    public LayoutPgFailureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
