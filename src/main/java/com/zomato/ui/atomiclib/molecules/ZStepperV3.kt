/*
 * Holds a third-generation stepper's state: a count, a maxCount that defaults to Int.MAX_VALUE so
 * no ceiling applies, a ZStepperV2.Interaction tap handler and a Listener.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The third-generation quantity stepper; taps on it go to [stepperInterface]. */
class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onIncremented()
        fun onMaxReached()
    }

    var stepperInterface: ZStepperV2.Interaction? = null
    var count: Int = 0
    var maxCount: Int = Int.MAX_VALUE
    var listener: Listener? = null
}
