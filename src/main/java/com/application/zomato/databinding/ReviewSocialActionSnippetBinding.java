/*
 * Everything this binding offers is inherited from NoVariablesBinding; the only constructor
 * forwards its two arguments, a binding component that may be null and the root view, in that
 * order.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.review_social_action_snippet; the layout has no variables.
 */
public class ReviewSocialActionSnippetBinding extends NoVariablesBinding {
    public ReviewSocialActionSnippetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
