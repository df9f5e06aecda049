/*
 * Callbacks for the two tap targets of the delivery-instructions row.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps on the cart's delivery-instructions row. */
interface CartDeliveryInstructionListener {
    fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData)

    /**
     * clickAction is the button data's action; it is null when the data has no button or the
     * button has no action.
     */
    fun onCartDeliveryInstructionButtonClicked(data: CartDeliveryInstructionData, clickAction: ActionItemData?)
}
