package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish row of the cart: the [orderItem] it shows, how its image shows, and its stepper's state
 * ([stepperState] 1 = disabled, 0 = enabled). The payload objects tell a bound row what changed.
 */
open class CartOrderItemData(
    var orderItem: OrderItem,
) : UniversalRvData {
    var isShowImage: Boolean = false
    var isUseExpandedImage: Boolean = false
    var placeholderImageData: ImageData? = null
    var isDisableStepper: Boolean = false
    var stepperState: Int = 0
    var shouldShowCustomized: Boolean = false

    /** The row's stepper stops taking taps. */
    object DisableStepperTapPayload

    /** The row's stepper takes taps again. */
    object EnableStepperTapPayload

    /** The row is bound again from its data. */
    object RefreshCartOrderItemData
}
