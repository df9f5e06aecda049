/*
 * A thin subclass whose constructor passes the component and root view to NoVariablesBinding,
 * which supplies every binding hook, so this class keeps no state.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.activity_nitro_recycler_view; the layout has no variables.
 */
public class ActivityNitroRecyclerViewBinding extends NoVariablesBinding {
    public ActivityNitroRecyclerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
