package com.application.zomato.settings.generic.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The toolbar's back arrow of a settings list: goes back, as the system back key does.
 */
public final class LeftIconClickListener implements View.OnClickListener {
    public final ListToolbarFragment fragment;

    public LeftIconClickListener(ListToolbarFragment listToolbarFragment) {
        this.fragment = listToolbarFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
