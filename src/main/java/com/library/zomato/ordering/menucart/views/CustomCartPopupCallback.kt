/*
 * Shows the fragment's custom cart popup for the posted data, which must be non-null because it is
 * asserted.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomCartPopupData

internal class CustomCartPopupCallback(
    private val fragment: BaseCartFragment
) : (CustomCartPopupData?) -> Unit {

    override fun invoke(data: CustomCartPopupData?) {
        fragment.showCustomCartPopup(data!!)
    }
}
