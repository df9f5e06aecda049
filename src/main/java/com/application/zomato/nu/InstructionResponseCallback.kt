package com.application.zomato.nu

import com.zomato.crystal.data.InstructionCommonResponse

/** Told the outcome of an instruction call: its response, or a failure with what is known of it. */
interface InstructionResponseCallback {
    fun onSuccess(response: InstructionCommonResponse)
    fun onFailure(error: Throwable?)
}
