/*
 * Names a binding for the bottom sheet layout. Its constructor hands the component and root
 * unchanged to NoVariablesBinding, and the class declares nothing else.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.red_unlock_bottom_sheet; the layout has no variables.
 */
public class RedUnlockBottomSheetBinding extends NoVariablesBinding {
    public RedUnlockBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
