package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** The special instructions the user added for the restaurant, handed back to the menu or cart. */
class SpecialInstructionResult(val specialInstructions: String) : Serializable
