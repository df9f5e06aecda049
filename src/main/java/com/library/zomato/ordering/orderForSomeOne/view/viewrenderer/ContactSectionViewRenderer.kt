package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData

/** Renders the contacts of the "order for someone" section; a contact's button actions go to [interaction]. */
class ContactSectionViewRenderer(val interaction: Interaction?) {

    interface Interaction {
        fun onVerifyPrimaryNumberClicked(data: VerifyPrimaryNumberActionData)

        fun onDeleteSecondaryContactClicked(item: ContactSectionItem)
    }
}
