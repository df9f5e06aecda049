/*
 * Own binding type for activity_nitro_bookmarks, relying wholly on NoVariablesBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.activity_nitro_bookmarks; the layout has no variables.
 */
public class ActivityNitroBookmarksBinding extends NoVariablesBinding {
    /**
     * The root must be non-null; the binding component may be null, and both are handed to the
     * base as given.
     */
    public ActivityNitroBookmarksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
