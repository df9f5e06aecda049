/*
 * Gives the small card layout with its bottom title a binding type of its own, with all behaviour
 * inherited.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.item_home_small_card_bottom_title; the layout has no variables.
 */
public class ItemHomeSmallCardBottomTitleBinding extends NoVariablesBinding {
    /**
     * Forwards the nullable component and root unchanged to NoVariablesBinding.
     */
    public ItemHomeSmallCardBottomTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
