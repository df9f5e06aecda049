package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The common answer of an instruction call (home upload, play game): its status and message. */
class InstructionCommonResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("instruction_response")
    @Expose
    val instructionResponse: InstructionResponse? = null
) : Serializable
