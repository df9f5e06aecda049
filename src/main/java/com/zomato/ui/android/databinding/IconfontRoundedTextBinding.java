/*
 * Only forwards the component and root view to NoVariablesBinding, which supplies every binding
 * hook, so this class keeps no state of its own.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.iconfont_rounded_text; the layout has no variables.
 */
public class IconfontRoundedTextBinding extends NoVariablesBinding {
    public IconfontRoundedTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
