/*
 * Keeps a FooterViewModel for the footer layout. Setting it stores the model and requests a
 * rebind, while the empty executeBindings leaves the views as they are.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.footer.viewmodel.FooterViewModel;

/**
 * Binds R.layout.item_home_footer (a list's branding footer) to its FooterViewModel.
 */
public class ItemHomeFooterBinding extends ViewDataBinding {
    @Nullable
    private FooterViewModel viewModel;

    public ItemHomeFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
    }

    public void setViewModel(@Nullable FooterViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Nullable
    public FooterViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored: any FooterViewModel, or null to clear it, is stored and true
        // is returned, while other types return false and leave the model unchanged.
        if (variable instanceof FooterViewModel || variable == null) {
            setViewModel((FooterViewModel) variable);
            return true;
        }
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
        return false;
    }
}
