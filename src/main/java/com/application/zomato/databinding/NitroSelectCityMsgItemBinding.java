/*
 * Gives this message item a typed binding. The class declares nothing beyond a constructor that
 * passes the component and root straight through to NoVariablesBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.nitro_select_city_msg_item; the layout has no variables.
 */
public class NitroSelectCityMsgItemBinding extends NoVariablesBinding {
    public NitroSelectCityMsgItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
