/*
 * Hides the soft keyboard when the user starts dragging the address form list.
 */
package com.zomato.library.locations.address.activity

import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.KeyboardHelper

class AddressFormScrollListener(val activity:AddressFormActivity):RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the start of a drag triggers this; settling and idle states leave the keyboard as
        // it is.
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
            KeyboardHelper.hideKeyboard(activity)
        }
    }
}
