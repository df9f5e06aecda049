package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.zomato.ui.atomiclib.data.action.ActionCallback

/** Calls from a tapped snippet: through a masked number, or straight to the dialer. */
object CallHelper {

    /** Asks the server for the masked number of [action] and calls it; [callback] hears how the request went. */
    @JvmStatic
    fun makeMaskedCall(activity: Activity?, action: MaskCallAction?, callback: ActionCallback?) =
        CrystalActionItemsResolver.requestMaskedNumber(activity, action, callback)

    /** Opens the dialer on [number]. */
    @JvmStatic
    fun dialNumber(activity: Activity?, number: String) = CrystalActionItemsResolver.dialPhone(activity, number)
}
