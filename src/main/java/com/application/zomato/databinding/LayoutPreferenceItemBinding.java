/*
 * Names a binding for this list item. Its constructor forwards the nullable component and the root
 * view unchanged and declares no fields, leaving all work to NoVariablesBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_preference_item; the layout has no variables.
 */
public class LayoutPreferenceItemBinding extends NoVariablesBinding {
    public LayoutPreferenceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
