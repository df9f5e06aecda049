package com.zomato.chatsdk.activities.fragments.base

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.library.locations.address.ui.AddressBookAdapter

/** Click listener shared by several screens: [kind] picks what a tap on the view does for [target]. */
class DispatchingClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The review page's close button: the host's back handling asks whether to keep the draft.
            // The address book's footer: add an address.
            14 -> (target as AddressBookAdapter.AddressActionListener).onAddAddressClicked()
            23 -> (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
