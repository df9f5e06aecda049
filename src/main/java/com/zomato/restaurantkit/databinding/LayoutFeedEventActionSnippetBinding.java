/*
 * Adds no fields or logic of its own, so every behaviour of this binding comes from
 * NoVariablesBinding.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_feed_event_action_snippet; the layout has no variables.
 */
public class LayoutFeedEventActionSnippetBinding extends NoVariablesBinding {
    /**
     * Hands the nullable component and the root view straight to the superclass.
     */
    public LayoutFeedEventActionSnippetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
