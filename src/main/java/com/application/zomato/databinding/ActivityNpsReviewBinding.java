/*
 * Binding type for the NPS review layout; the base class does all the work.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.activity_nps_review; the layout has no variables.
 */
public class ActivityNpsReviewBinding extends NoVariablesBinding {
    /**
     * Hands its optional component and inflated root to the base constructor.
     */
    public ActivityNpsReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
