package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A pointer from a category or group to an item held once in the reference menus. */
class ReferenceMenuItem : Serializable {
    @SerializedName("reference_item_id")
    @Expose
    var referenceMenuItemId: String? = null
}
