/*
 * A subclass with no fields and no overrides; its constructor forwards the nullable binding
 * component and the root view to NoVariablesBinding and does nothing else.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.sneakpeek_header; the layout has no variables.
 */
public class SneakpeekHeaderBinding extends NoVariablesBinding {
    public SneakpeekHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
