package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** The address form's row in the save-address list: the form ([addressForm]) with its address line. */
class LocationAddressHolder(val addressForm: AddressForm) : RecyclerView.ViewHolder(addressForm) {

    /** The form's fields; the address line ([editAddress]) first. */
    class AddressForm(context: Context) : LinearLayout(context) {
        val editAddress: ZTextInputField = ZTextInputField(context).also { addView(it) }

        init {
            orientation = VERTICAL
        }
    }
}
