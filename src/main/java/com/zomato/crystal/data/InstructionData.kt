package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An instruction the user typed for an order (for the restaurant or the rider). */
class InstructionData(
    @SerializedName("instruction") var instruction: String? = null
) : Serializable
