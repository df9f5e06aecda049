/*
 * Gives the overlay container layout a typed binding. Its only member forwards the nullable
 * component and the root view unchanged to NoVariablesBinding, without holding any views.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.recyclerview_overlay_container; the layout has no variables.
 */
public class RecyclerviewOverlayContainerBinding extends NoVariablesBinding {
    public RecyclerviewOverlayContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
