package com.library.zomato.ordering.newcart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.aerobar.AerobarSavedCartData
import java.io.Serializable

/** A server action that puts a dish into the saved cart of its restaurant; [aeroBarData] is how the aerobar shows that cart. */
class AddItemToSavedCartActionData(
    @SerializedName("aerobar_data") @Expose val aeroBarData: AerobarSavedCartData? = null,
) : Serializable
