/*
 * Gives one layout its own binding type, adding no fields or overrides, so all behaviour is
 * inherited.
 */
package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.item_res_interstial_rating_block; the layout has no variables.
 */
public class ItemResInterstialRatingBlockBinding extends NoVariablesBinding {
    /**
     * Both arguments pass unchanged to the parent; only the component may be null.
     */
    public ItemResInterstialRatingBlockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
