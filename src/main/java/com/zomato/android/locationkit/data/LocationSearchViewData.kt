package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The location search field of a form: the hint it shows. */
class LocationSearchViewData(
    @SerializedName("placeholder") @Expose val placeholder: TextData? = null
) : Serializable
