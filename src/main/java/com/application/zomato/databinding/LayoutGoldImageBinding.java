/*
 * Declares a binding type only. Its constructor hands the optional binding component and the
 * inflated root unchanged to NoVariablesBinding and keeps no views itself.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_gold_image; the layout has no variables.
 */
public class LayoutGoldImageBinding extends NoVariablesBinding {
    public LayoutGoldImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
