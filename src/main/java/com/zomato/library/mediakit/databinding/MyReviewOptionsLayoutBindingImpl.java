/*
 * Hands its layout's inflated root and the optional binding component to NoVariablesBinding; no
 * other members are declared.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.my_review_options_layout; the layout has no variables.
 */
public class MyReviewOptionsLayoutBindingImpl extends NoVariablesBinding {
    /**
     * The component may be null; both arguments go to super unchanged.
     */
    public MyReviewOptionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
