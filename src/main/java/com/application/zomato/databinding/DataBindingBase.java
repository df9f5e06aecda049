package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's generated bindings that hold no variables of their own: the binding component,
 * the root view and the number of observed local fields go straight to ViewDataBinding.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public DataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
