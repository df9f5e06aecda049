/*
 * Abstract ViewDataBinding base whose only addition is a public, untyped viewModel field that
 * subclasses set and read.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewModelBinding extends ViewDataBinding {
    public BaseViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public Object viewModel;
}
