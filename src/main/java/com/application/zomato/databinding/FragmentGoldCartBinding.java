/*
 * Gives the gold cart layout its own binding type; all behaviour comes from the supertype.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.fragment_gold_cart; the layout has no variables.
 */
public class FragmentGoldCartBinding extends NoVariablesBinding {
    /**
     * Passes both arguments straight to NoVariablesBinding, doing nothing more.
     */
    public FragmentGoldCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
