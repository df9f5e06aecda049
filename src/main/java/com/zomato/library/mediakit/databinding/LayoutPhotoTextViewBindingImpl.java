/*
 * Passes the inflated root of its layout, with the optional binding component, to
 * NoVariablesBinding and adds no members.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_photo_text_view; the layout has no variables.
 */
public class LayoutPhotoTextViewBindingImpl extends NoVariablesBinding {
    /**
     * The component may be null; both values reach super unchanged.
     */
    public LayoutPhotoTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
