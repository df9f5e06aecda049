package com.library.zomato.ordering.menucart.rv.data

/** Tells a bound row's stepper whether it may add more of the item [itemId]. */
data class StepperPayload(
    val itemId: String?,
    val isAddEnabled: Boolean
)
