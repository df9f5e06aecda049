package com.zomato.ui.atomiclib.data

import java.io.Serializable

/** How long one step of an animation lasts, in milliseconds. */
class AnimDuration(val duration: Long) : Serializable
