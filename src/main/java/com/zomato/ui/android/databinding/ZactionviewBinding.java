/*
 * Passes only roots[0] to NoVariablesBinding as the binding's root; further roots are not kept,
 * and an empty array throws ArrayIndexOutOfBoundsException.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.zactionview; the layout has no variables.
 */
public class ZactionviewBinding extends NoVariablesBinding {
    public ZactionviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0]);
    }
}
