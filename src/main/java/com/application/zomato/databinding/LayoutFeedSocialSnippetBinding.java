/*
 * Adds nothing to NoVariablesBinding but a named type. Its single constructor forwards the binding
 * component, which may be null, and the inflated root straight to the superclass.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_feed_social_snippet; the layout has no variables.
 */
public class LayoutFeedSocialSnippetBinding extends NoVariablesBinding {
    public LayoutFeedSocialSnippetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
