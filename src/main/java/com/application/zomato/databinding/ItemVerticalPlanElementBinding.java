/*
 * Stores a view model and requests rebinds, but its binding pass is empty, so no view is filled
 * from the model here. Every other hook returns a constant.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanElementViewModel;

/**
 * Binds R.layout.item_vertical_plan_element: the PlanElementBinding that the plan row includes three times.
 */
public class ItemVerticalPlanElementBinding extends PlanElementBinding {
    public ItemVerticalPlanElementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 as the local field count, so nothing is observed and onFieldChange never has
        // work.
        super(bindingComponent, root, 0);
    }

    @Override
    public void setViewModel(@Nullable PlanElementViewModel viewModel) {
        // Stores into the inherited field; this is the only path that sets it, since setVariable
        // rejects every variable.
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id, so generic variable setting has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after setViewModel requests a rebind.
        return false;
    }
}
