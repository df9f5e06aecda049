/*
 * Gives the FAQ item layout its own binding type; every behaviour comes from NoVariablesBinding.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.faq_section_item; the layout has no variables.
 */
public class FaqSectionItemBinding extends NoVariablesBinding {
    /**
     * Passes both arguments unchanged to the supertype; nothing else runs here.
     */
    public FaqSectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
