package com.zomato.ui.atomiclib.data.stepper

import java.io.Serializable

/** The server's settings of a stepper (a count with add and remove buttons) shown on a snippet. */
class StepperData : Serializable
