package com.zomato.ui.atomiclib.data.stepper

/** What a [com.zomato.ui.atomiclib.molecules.ZStepper] shows of the server's [StepperData]: the count, and whether it can be tapped. */
class ZStepperData(
    val count: Int = 0,
    val isDisabled: Boolean = false,
) {
    companion object {
        /** No count is 0; a stepper with a disabled text (e.g. "Out of stock") is disabled. */
        @JvmStatic
        fun from(data: StepperData?): ZStepperData =
            ZStepperData(count = data?.count ?: 0, isDisabled = data?.disabledText != null)
    }
}
