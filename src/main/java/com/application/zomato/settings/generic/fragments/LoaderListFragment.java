/*
 * Same list screen as its parent, inflated from the loader list layout instead.
 */
package com.application.zomato.settings.generic.fragments;

import com.application.zomato.R;

public abstract class LoaderListFragment extends ListFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_loader_list;
    }
}
