/*
 * Gives the gold profile header layout its own binding type, with all behaviour inherited.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.gold_profile_header; the layout has no variables.
 */
public class GoldProfileHeaderBinding extends NoVariablesBinding {
    /**
     * Passes both arguments straight to NoVariablesBinding, doing nothing more.
     */
    public GoldProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
