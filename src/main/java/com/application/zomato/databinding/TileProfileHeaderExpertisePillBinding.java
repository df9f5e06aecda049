/*
 * Contributes no state or behaviour of its own; its single constructor forwards both arguments, a
 * binding component that may be null and a non-null root view, to NoVariablesBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.tile_profile_header_expertise_pill; the layout has no variables.
 */
public class TileProfileHeaderExpertisePillBinding extends NoVariablesBinding {
    public TileProfileHeaderExpertisePillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
