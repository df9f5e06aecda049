/*
 * Shapes and updates the recycler list of a mini cart. prepareInitialData must run first: it marks
 * whether item images are mixed and frames the items with a header, a separator and a trailing
 * spacer, and updateCartOrderItem relies on that layout when it inserts new items just before the
 * spacer. hasMixedImages is shared between the two so added items get the same placeholder
 * treatment.
 */
package com.library.zomato.ordering.menucart.utils

import com.application.zomato.R
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MiniCartConfig
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class MiniCartRvHelper(val miniCartConfig: MiniCartConfig) {

    /**
     * Set by prepareInitialData and read by updateCartOrderItem; stays false until
     * prepareInitialData runs.
     */
    var hasMixedImages = false

    fun prepareInitialData(initialData: ArrayList<UniversalRvData>) {
        hasMixedImages = false
        var hasNoImage = false
        var hasImage = false
        // Only CartOrderItemData rows count, and a null or empty imageUrl counts as no image, so
        // one item with a picture plus one without gives true.
        initialData.forEach {
            if (it is CartOrderItemData) {
                val imageUrl = it.orderItem.imageUrl
                if (imageUrl.isNullOrEmpty()) {
                    hasNoImage = true
                } else {
                    hasImage = true
                }
                if (hasNoImage && hasImage) {
                    hasMixedImages = true
                }
            }
        }
        // A second pass is needed because the mixed state is only known after every item is seen.
        initialData.forEach {
            if (it is CartOrderItemData) {
                if (hasMixedImages) {
                    it.placeholderImageData = miniCartConfig.placeholderImage
                }
            }
        }

        // Both inserts go to index 0, so the header added second ends up first and the separator
        // second.
        initialData.add(
            0,
            SnippetConfigSeparatorType(
                type = "line_end_to_end",
                bgColor = ColorData(color = "grey", shade = "200")
            )
        )

        initialData.add(
            0,
            MenuHeaderData(
                text = miniCartConfig.headerData?.text ?: "",
                rightButton = miniCartConfig.rightButton
            )
        )
        // This trailing spacer is why new items are later inserted at size - 1.
        initialData.add(EmptySnippetData(ResourceUtils.getDimensionPixelSize(R.dimen.size_30)))
    }

    fun updateCartOrderItem(adapter: UniversalAdapter?, cartUpdateItemData: CartOrderUpdateItemData) {
        adapter ?: return
        val cartOrderItemData = cartUpdateItemData.cartOrderItemData
        adapter.rvData.apply {
            var isUpdate = false
            val iterator = iterator()
            while (iterator.hasNext()) {
                val data = iterator.next()
                if (data is CartOrderItemData) {
                    val position = indexOf(data)
                    // Every cart row, not just the matching one, gets a payload matching the
                    // incoming item's stepper lock.
                    adapter.notifyChangedAt(
                        position,
                        if (cartOrderItemData.isDisableStepper == true) {
                            CartOrderItemData.DisableStepperTapPayload
                        } else {
                            CartOrderItemData.EnableStepperTapPayload
                        }
                    )
                    // Only the first row with the same uuid is replaced; a quantity of zero
                    // removes it unless it must stay on checkout.
                    if (!isUpdate && cartOrderItemData.orderItem.uuid == data.orderItem.uuid) {
                        data.orderItem = cartOrderItemData.orderItem
                        isUpdate = true
                        if (cartOrderItemData.orderItem.quantity == 0 && !cartOrderItemData.orderItem.isAlways_show_on_checkout) {
                            // Removal goes through the iterator so the loop can continue; position
                            // was taken before removal.
                            iterator.remove()
                            adapter.notifyRemovedAt(position)
                        } else {
                            adapter.notifyChangedAt(position, CartOrderItemData.RefreshCartOrderItemData)
                        }
                    }
                }
            }
            if (cartUpdateItemData.cartUpdateState == CartUpdateState.ADD) {
                if (!isUpdate) {
                    if (hasMixedImages) {
                        cartOrderItemData.placeholderImageData = miniCartConfig.placeholderImage
                    }
                    // With [header, separator, A, B, spacer] size is 5, so the new row lands at
                    // index 4, ahead of the spacer.
                    adapter.addElementToPosition(size - 1, cartOrderItemData)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun refreshFreebieItems(adapter: UniversalAdapter?) {
            adapter ?: return
            adapter.rvData.apply {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val data = iterator.next()
                    if (data is CartOrderItemData) {
                        (data.orderItem.offerData as? FreebieOffer)?.let {
                            adapter.notifyChangedAt(indexOf(data), CartOrderItemData.RefreshCartOrderItemData)
                        }
                    }
                }
            }
        }
    }
}
