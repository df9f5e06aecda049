/*
 * Only forwards the component and root view to NoVariablesBinding, so binding, setting and
 * observing all follow that base class.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.wide_button; the layout has no variables.
 */
public class WideButtonBinding extends NoVariablesBinding {
    public WideButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
