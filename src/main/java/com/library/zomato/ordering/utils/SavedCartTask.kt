/*
 * Runnable that, when run, reports a saved cart's position and identifier to the order SDK
 * communicator.
 */
package com.library.zomato.ordering.utils

import androidx.compose.ui.util.AppHelpers
import com.library.zomato.ordering.db.SavedCartEntity

class SavedCartTask(
    val position: Int,
    val savedCart: SavedCartEntity
) :  Runnable{
    override fun run() {
        // Does nothing when AppHelpers.orderSdkCommunicator is null.
        AppHelpers.orderSdkCommunicator?.onSavedCartUpdated(position, savedCart.identifier)
    }
}
