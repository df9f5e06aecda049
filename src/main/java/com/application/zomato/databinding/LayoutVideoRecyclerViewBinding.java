/*
 * Gives the video list layout a typed binding. Its constructor forwards both arguments unchanged
 * to NoVariablesBinding and declares no fields or methods.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.layout_video_recycler_view; the layout has no variables.
 */
public class LayoutVideoRecyclerViewBinding extends NoVariablesBinding {
    public LayoutVideoRecyclerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
