package com.zomato.library.locations.address.v2.rv

import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.views.LocationTextFieldView

/** A text field row of the address form; a disabled field can neither be edited nor tapped. */
class AddressFieldViewHolder(val inputField: LocationTextFieldView) : RecyclerView.ViewHolder(inputField) {

    fun setFieldEnabled(enabled: Boolean) {
        inputField.input.isEnabled = enabled
        inputField.clickOverlayView?.isEnabled = enabled
    }
}
