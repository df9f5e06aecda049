package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's settings of a stepper (a count with add and remove buttons) shown on a snippet. */
class StepperData : Serializable {
    /** Why the item can't be added now (e.g. "Out of stock"); null while it can. */
    var disabledText: TextData? = null

    /** The stepper is not shown (the dish is picked elsewhere). */
    var shouldHide: Boolean? = null

    /** The line under the stepper (e.g. "customisable"). */
    var bottomText: TextData? = null

    /** How many of the item the cart holds; the snippet writes the new count back after a change. */
    var count: Int? = null

    /** Colours of the stepper, per state. */
    var colorConfig: StepperColorConfig? = null
}
