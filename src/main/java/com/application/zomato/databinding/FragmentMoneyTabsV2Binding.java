package com.application.zomato.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.lib.utils.SwipeRefreshLayout;

/**
 * View binding of fragment_money_tabs_v2 (the money tab's page): its root only; the page checks
 * and finds the child views itself.
 */
public final class FragmentMoneyTabsV2Binding implements ViewBinding {

    @NonNull
    private final SwipeRefreshLayout rootView;

    public FragmentMoneyTabsV2Binding(@NonNull SwipeRefreshLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
