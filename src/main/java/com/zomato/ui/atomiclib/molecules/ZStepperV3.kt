package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The third-generation quantity stepper; taps on it go to [stepperInterface]. */
class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var stepperInterface: ZStepperV2.Interaction? = null
}
