/*
 * Defines no members apart from a constructor that hands the possibly null binding component and
 * the root view directly to NoVariablesBinding, which provides all inherited behaviour.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.user_been_here_item; the layout has no variables.
 */
public class UserBeenHereItemBinding extends NoVariablesBinding {
    public UserBeenHereItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
