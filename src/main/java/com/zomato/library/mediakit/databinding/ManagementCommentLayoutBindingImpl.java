/*
 * Gives its layout's inflated root and the optional binding component to NoVariablesBinding,
 * adding no fields or methods.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.management_comment_layout; the layout has no variables.
 */
public class ManagementCommentLayoutBindingImpl extends NoVariablesBinding {
    /**
     * Both arguments pass straight to the superclass constructor.
     */
    public ManagementCommentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
