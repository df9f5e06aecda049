/*
 * Holds an optional store id that Gson maps to the "store_id" key, and it is Java-serializable.
 */
package com.library.zomato.ordering.menucart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoreData(
    @Expose
    @SerializedName("store_id")
    val storeId: Int? = null
) : Serializable
