/*
 * Holds one AddressField for a list row: setItem stores the bound item and calls notifyChange, and
 * user actions on the row are reported through the Interaction passed in.
 */
package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.commons.helpers.CommonsHelper
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class AddressFieldViewModel(
        val interaction: Interaction
) : ItemViewModel() {

    /**
     * Focus and edit callbacks have empty default bodies, so implementers must supply only the
     * tap, selection and right-button callbacks.
     */
    interface Interaction {
        fun onFieldTapped(fieldId: String)
        fun onFieldFocusRequested(fieldId: String, text: String) {}
        fun onFieldEditRequested(fieldId: String, text: String) {}
        fun onFieldSelectionRequested(fieldId: String, text: String, dialogTitle: String)
        fun onRightButtonClicked(data: ActionItemData?)
    }

    var field: AddressField? = null

    override fun setItem(item: Any?) {
        field = item as AddressField?
        CommonsHelper.isEmpty(field?.text)
        notifyChange()
    }
}
