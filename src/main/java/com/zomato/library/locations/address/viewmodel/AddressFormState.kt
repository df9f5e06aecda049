package com.zomato.library.locations.address.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The form's rows, and which of them changed since the last state (an empty list: all of them). */
data class AddressFormState(
    val items: List<UniversalRvData>,
    val changedItems: List<ChangedItem> = emptyList(),
) {
    data class ChangedItem(private val position: Int) {
        fun getPosition(): Int = position
    }
}
