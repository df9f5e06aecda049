package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A cooking instruction of a cart dish given as pills the user picked ("Less spicy", "No onion"). */
class CookingInstructionData(
    @SerializedName("pills") @Expose val pills: ArrayList<TextData>? = null,
) : Serializable
