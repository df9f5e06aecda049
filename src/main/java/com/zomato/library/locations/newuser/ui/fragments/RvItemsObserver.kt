/*
 * Hands each new row list from the view model to the fragment's adapter, replacing the rows shown.
 */
package com.zomato.library.locations.newuser.ui.fragments

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Shows the page's rows. */
internal class RvItemsObserver(private val fragment: NewUserLocationFragment) : Observer<List<UniversalRvData>> {
    override fun onChanged(value: List<UniversalRvData>) {
        fragment.adapter.setItems(value)
    }
}
