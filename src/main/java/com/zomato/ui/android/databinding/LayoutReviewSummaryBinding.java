/*
 * All behaviour comes from NoVariablesBinding; the constructor only hands over the root view, and
 * the class declares no view fields or variables.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.layout_review_summary; the layout has no variables.
 */
public class LayoutReviewSummaryBinding extends NoVariablesBinding {
    public LayoutReviewSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
