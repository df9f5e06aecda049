/*
 * Has no state or methods of its own: the constructor passes the binding component and the
 * inflated payment_page_header_layout root to NoVariablesBinding, which provides everything.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.payment_page_header_layout; the layout has no variables.
 */
public class PaymentPageHeaderLayoutBindingImpl extends NoVariablesBinding {
    public PaymentPageHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
