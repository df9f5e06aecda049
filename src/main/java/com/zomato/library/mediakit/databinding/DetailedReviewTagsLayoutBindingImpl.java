/*
 * Hands the inflated root and the optional binding component to NoVariablesBinding, adding no
 * fields or methods; nothing else is bound for this layout.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.NoVariablesBinding;

/**
 * Binds R.layout.detailed_review_tags_layout; the layout has no variables.
 */
public class DetailedReviewTagsLayoutBindingImpl extends NoVariablesBinding {
    /**
     * The component may be null; both arguments go straight to super.
     */
    public DetailedReviewTagsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
