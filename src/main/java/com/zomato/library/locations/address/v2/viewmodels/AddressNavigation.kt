package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.library.locations.address.v2.models.AddressTag

/** Edits of an address screen's fields and tags, as the user moves through them. */
interface AddressNavigation {
    fun onEditStarted(identifier: String, text: String)
    fun onEditEnded(identifier: String, text: String)
    fun onStartedAddingTag(tag: AddressTag, value: String)
    fun onEndAddingTag(tag: AddressTag, value: String)
    fun onTagChanged(tag: AddressTag, value: Boolean)
    fun onDefaultTagValueChanged(tag: AddressTag, value: String)
    fun onTagClickedWhileDisabled()
}
