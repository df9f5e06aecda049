/*
 * Declares only a constructor and adds no fields or methods, so it behaves as NoVariablesBinding
 * does; the constructor passes the optional binding component and root view through unchanged.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.tile_profile_header_businessaction; the layout has no variables.
 */
public class TileProfileHeaderBusinessactionBinding extends NoVariablesBinding {
    public TileProfileHeaderBusinessactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
