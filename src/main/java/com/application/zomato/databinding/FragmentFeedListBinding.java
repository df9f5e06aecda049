/*
 * Gives the feed list layout its own binding type; it adds no members of its own.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.fragment_feed_list; the layout has no variables.
 */
public class FragmentFeedListBinding extends NoVariablesBinding {
    /**
     * Passes both arguments straight to NoVariablesBinding, doing nothing more.
     */
    public FragmentFeedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
