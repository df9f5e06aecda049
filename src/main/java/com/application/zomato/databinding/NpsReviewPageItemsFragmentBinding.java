/*
 * Binds a layout whose root is itself the scroll view, and exposes that view and the items column.
 * With no variables, every binding hook here either does nothing or reports that nothing was
 * handled.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

/**
 * Binding of nps_review_page_items_fragment, one page of the order feedback form: the scrolling
 * root and the column its questions go in. It has no variables.
 */
public class NpsReviewPageItemsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout itemsContainer;

    public NpsReviewPageItemsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root must be the NestedScrollView itself; any other root type throws
        // ClassCastException here.
        scrollView = (NestedScrollView) root;
        itemsContainer = root.findViewById(R.id.items_container);
        // Clears the tag the root carried so that setRootTag can store this binding on it, which
        // lets the binding be recovered from the view later.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind, but executeBindings is empty, so the rebind changes no view.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
