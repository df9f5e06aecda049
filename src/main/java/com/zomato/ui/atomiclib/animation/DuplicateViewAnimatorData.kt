package com.zomato.ui.atomiclib.animation

/** What the cart's duplicate-view animation plays; it plays only when [shouldShowAnimation] is true. */
class DuplicateViewAnimatorData(
    val shouldShowAnimation: Boolean? = null,
)
