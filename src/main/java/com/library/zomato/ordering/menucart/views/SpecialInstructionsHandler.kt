/*
 * Function-typed handler forwarding SpecialInstructionsV2Data to the presenter's
 * openSpecialInstructionsV2.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.crystal.data.SpecialInstructionsV2Data

internal class SpecialInstructionsHandler(
    private val fragment: BaseCartFragment
) : (SpecialInstructionsV2Data?) -> Unit {

    override fun invoke(data: SpecialInstructionsV2Data?) {
        // Null data is passed on as is, with no activity check.
        fragment.presenter.openSpecialInstructionsV2(data)
    }
}
