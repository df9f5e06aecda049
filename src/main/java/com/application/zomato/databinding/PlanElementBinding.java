package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanElementViewModel;

/** Binding of item_vertical_plan_element: one plan of the gold plan row, bound to its PlanElementViewModel. */
public abstract class PlanElementBinding extends ViewDataBinding {

    @Nullable
    public PlanElementViewModel viewModel;

    protected PlanElementBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable PlanElementViewModel viewModel);
}
