package com.zomato.library.locations.address.v2.rv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource

/** The address book's list page: its "add address" action opens the address form. */
class AddressListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.location_search_add_address)
            setOnClickListener { handleClick() }
        }

    /** Opens the address form for a new address of the address book. */
    fun handleClick() {
        val activity = activity ?: return
        AddressFormActivity.start(activity, AddressFormInitModel(AddressFormSource.ADDRESS_BOOK), REQUEST_ADD_ADDRESS)
    }

    companion object {
        const val REQUEST_ADD_ADDRESS = 101
    }
}
