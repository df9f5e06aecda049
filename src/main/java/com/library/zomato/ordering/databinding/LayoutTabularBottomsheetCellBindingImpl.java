/*
 * Has no state or methods of its own: the constructor passes the binding component and the
 * inflated layout_tabular_bottomsheet_cell root straight to NoVariablesBinding, which provides
 * everything.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_tabular_bottomsheet_cell; the layout has no variables.
 */
public class LayoutTabularBottomsheetCellBindingImpl extends NoVariablesBinding {
    public LayoutTabularBottomsheetCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
