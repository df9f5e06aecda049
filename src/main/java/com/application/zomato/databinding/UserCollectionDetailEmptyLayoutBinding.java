/*
 * Has no fields or methods beyond its constructor, which simply passes the nullable binding
 * component and the non-null root view to NoVariablesBinding without any further work.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.user_collection_detail_empty_layout; the layout has no variables.
 */
public class UserCollectionDetailEmptyLayoutBinding extends NoVariablesBinding {
    public UserCollectionDetailEmptyLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
