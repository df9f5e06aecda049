package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.Field
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An editable address field row; [text] follows what the user types. */
data class AddressField(
    val id: String,
    val title: String?,
    val placeholder: String?,
    var text: String?,
    val isRequired: Boolean = false,
) : UniversalRvData {
    companion object {
        fun from(field: Field): AddressField =
            AddressField(field.id.orEmpty(), field.title?.text, field.placeholder, field.text, field.isRequired == true)
    }
}
