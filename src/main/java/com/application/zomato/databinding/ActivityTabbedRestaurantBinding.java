/*
 * Separate binding type for activity_tabbed_restaurant, built entirely on NoVariablesBinding with
 * nothing added.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.activity_tabbed_restaurant; the layout has no variables.
 */
public class ActivityTabbedRestaurantBinding extends NoVariablesBinding {
    /**
     * Takes the inflated root and an optional component, passing both up unchanged.
     */
    public ActivityTabbedRestaurantBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
