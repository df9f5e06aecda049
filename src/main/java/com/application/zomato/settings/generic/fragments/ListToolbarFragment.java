/*
 * Adds a toolbar to the list screen. Its layout is fixed to the toolbar variant, and once the
 * parent's onCreateView has inflated it, onCreateView blanks the toolbar title, wires the left
 * icon to a LeftIconClickListener for this fragment and applies the default colors.
 */
package com.application.zomato.settings.generic.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

public abstract class ListToolbarFragment extends ListFragment {
    public final ZToolBar getToolbar() {
        // Usable only after onCreateView has set rootView; a layout without ztoolbar throws.
        ZToolBar zToolBar = (ZToolBar) this.rootView.findViewById(R.id.ztoolbar);
        if (zToolBar != null) {
            return zToolBar;
        }
        throw new RuntimeException("Toolbar not found of given id");
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_toolbar_list;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Must run first so that rootView exists before getToolbar looks inside it.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ZToolBar toolbar = getToolbar();
        toolbar.setTitleString("");
        toolbar.setOnLeftIconClickListener(new LeftIconClickListener(this));
        ZToolBarActivity.applyDefaultColors(toolbar);
        return onCreateView;
    }
}
