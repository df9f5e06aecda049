package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The second-generation quantity stepper. A [StepperType.BINARY] stepper is an add/remove toggle
 * whose taps do nothing at [count] 0; every other stepper hands its taps to [interaction].
 */
class ZStepperV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class StepperType { BINARY, NORMAL }

    /** Told that the stepper was tapped. */
    fun interface Interaction {
        fun onStepperClicked()
    }

    var stepperType: StepperType = StepperType.NORMAL
    var count: Int = 0
    var interaction: Interaction? = null
}
