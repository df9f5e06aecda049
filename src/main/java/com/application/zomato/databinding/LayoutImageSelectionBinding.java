/*
 * Gives the selection layout its own binding type. Its one member, the constructor, forwards
 * component and root unchanged to NoVariablesBinding without keeping any views.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_image_selection; the layout has no variables.
 */
public class LayoutImageSelectionBinding extends NoVariablesBinding {
    public LayoutImageSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
