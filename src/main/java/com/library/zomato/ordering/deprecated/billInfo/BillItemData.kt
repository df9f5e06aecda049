package com.library.zomato.ordering.deprecated.billInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One line of a bill; its type tells the listener which bill item was tapped. */
data class BillItemData(
    @SerializedName("bill_item_type")
    @Expose
    val billItemType: String? = null
) : Serializable
