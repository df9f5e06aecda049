/*
 * All behaviour comes from NoVariablesBinding; the constructor only hands over the root view, and
 * the class declares no view fields or variables.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.photo_text_view; the layout has no variables.
 */
public class PhotoTextViewBinding extends NoVariablesBinding {
    public PhotoTextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
