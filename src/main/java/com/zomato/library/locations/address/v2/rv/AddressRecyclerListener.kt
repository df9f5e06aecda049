package com.zomato.library.locations.address.v2.rv

import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

/** Hears the address form's rows: a field changed, a date chip's refresh tapped. */
interface AddressRecyclerListener {
    fun onFormFieldChanged(formFieldData: FormFieldDataType2?)

    fun onRefreshDateChipClick()
}
