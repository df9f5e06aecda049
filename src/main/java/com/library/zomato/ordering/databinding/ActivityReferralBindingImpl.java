/*
 * Adds nothing to ActivityReferralBinding: the constructor passes the binding component and root
 * straight to the parent, which looks up the views and schedules the first bind.
 */
package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.activity_referral through ActivityReferralBinding.
 */
public class ActivityReferralBindingImpl extends ActivityReferralBinding {
    public ActivityReferralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
