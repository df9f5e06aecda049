/*
 * Has no state or methods of its own: the constructor hands the binding component and the inflated
 * fragment_menu root to NoVariablesBinding, which supplies all behaviour.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.fragment_menu; the layout has no variables.
 */
public class FragmentMenuBindingImpl extends NoVariablesBinding {
    public FragmentMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
