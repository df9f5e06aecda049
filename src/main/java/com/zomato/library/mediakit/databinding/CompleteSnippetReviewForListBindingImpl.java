/*
 * Binds its layout's root by handing it, with the optional binding component, to
 * NoVariablesBinding; the class adds no fields or methods of its own.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.complete_snippet_review_for_list; the layout has no variables.
 */
public class CompleteSnippetReviewForListBindingImpl extends NoVariablesBinding {
    /**
     * Both arguments pass to the superclass unchanged.
     */
    public CompleteSnippetReviewForListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
