/*
 * Loader list screen using the no-content-view layout; the final override stops subclasses from
 * changing the layout again.
 */
package com.application.zomato.settings.generic.fragments;

import com.application.zomato.R;

public abstract class LoaderListNoContentViewFragment extends LoaderListFragment {
    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_loader_nocontentview_list;
    }
}
