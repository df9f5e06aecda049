package com.zomato.crystal.data

/** The outcome of an instruction call: the server's instruction response, or the failure (null when the answer held none). */
interface InstructionsCallback {
    fun onSuccess(response: InstructionResponse)

    fun onError(throwable: Throwable?)
}
