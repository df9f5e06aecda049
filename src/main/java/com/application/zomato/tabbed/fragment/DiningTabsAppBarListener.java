/*
 * Listens for app bar offset changes; the handler only reads DiningTabsFragment.Companion and
 * ignores both the layout and the offset.
 */
package com.application.zomato.tabbed.fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class DiningTabsAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        DiningTabsFragment.Companion companion = DiningTabsFragment.Companion;
    }
}
