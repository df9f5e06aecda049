package com.library.zomato.ordering.utils

import androidx.compose.ui.util.a_2
import com.library.zomato.ordering.db.SavedCartEntity

class SavedCartTask(
    val position: Int,
    val savedCart: SavedCartEntity
) :  Runnable{
    override fun run() {
        // Does nothing when a_2.a is null.
        a_2.a?.onSavedCartUpdated(position, savedCart.identifier)
    }
}
