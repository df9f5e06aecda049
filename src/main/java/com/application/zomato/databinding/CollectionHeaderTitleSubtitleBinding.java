/*
 * Gives this layout its own binding type; it adds no fields or overrides, so all behaviour is
 * inherited from NoVariablesBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.collection_header_title_subtitle; the layout has no variables.
 */
public class CollectionHeaderTitleSubtitleBinding extends NoVariablesBinding {
    /**
     * Hands the nullable component and the root straight to the supertype.
     */
    public CollectionHeaderTitleSubtitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
