package com.zomato.library.locations.newuser.ui.fragments

import android.view.View
import androidx.lifecycle.Observer

/** Covers the map while the page for a new point loads. */
internal class OverlayStateObserver(private val fragment: NewUserLocationFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.mapInclude.mapOverlay.visibility = if (value) View.VISIBLE else View.GONE
    }
}
