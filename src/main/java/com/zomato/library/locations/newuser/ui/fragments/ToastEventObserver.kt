package com.zomato.library.locations.newuser.ui.fragments

import android.widget.Toast
import androidx.lifecycle.Observer

/** The page's messages, such as why a place could not be saved. */
internal class ToastEventObserver(private val fragment: NewUserLocationFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.context?.let { Toast.makeText(it, value, Toast.LENGTH_SHORT).show() }
    }
}
