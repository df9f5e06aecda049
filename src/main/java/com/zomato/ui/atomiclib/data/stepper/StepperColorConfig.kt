package com.zomato.ui.atomiclib.data.stepper

import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The server's stepper colours; [activeStateColorConfig] is used while the stepper can be tapped. */
class StepperColorConfig(
    val activeStateColorConfig: StateColorConfig? = null,
) : Serializable {

    /** The colours of one stepper state: its text, its plus/minus icons, its border and its fill. */
    class StateColorConfig(
        val textColor: ColorData? = null,
        val iconColor: ColorData? = null,
        val borderColor: ColorData? = null,
        val bgColor: ColorData? = null,
    ) : Serializable
}
