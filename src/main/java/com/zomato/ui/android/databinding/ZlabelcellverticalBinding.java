/*
 * Passes only roots[0] to NoVariablesBinding as the binding's root; any further roots are not
 * kept, and an empty array throws ArrayIndexOutOfBoundsException.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.zlabelcellvertical; the layout has no variables.
 */
public class ZlabelcellverticalBinding extends NoVariablesBinding {
    public ZlabelcellverticalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        super(bindingComponent, roots[0]);
    }
}
