/*
 * Typed binding for the gold unlock screen; it adds nothing to NoVariablesBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.activity_gold_unlock; the layout has no variables.
 */
public class ActivityGoldUnlockBinding extends NoVariablesBinding {
    /**
     * Forwards the nullable binding component and the non-null root to the base.
     */
    public ActivityGoldUnlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
