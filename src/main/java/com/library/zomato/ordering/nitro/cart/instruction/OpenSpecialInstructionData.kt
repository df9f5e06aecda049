package com.library.zomato.ordering.nitro.cart.instruction

import java.io.Serializable

/** What the instructions sheet opens with: its title, the field's hint, a footnote, the longest text allowed and the postback params. */
class OpenSpecialInstructionData(
    val title: String,
    val placeholder: String,
    val bottomText: String? = null,
    val maxLines: Int = 100,
    val postbackParams: String? = null,
) : Serializable
