package com.zomato.ui.lib.utils

import android.view.animation.Animation

/** An animation that a screen plays on one of its views. */
open class ViewAnimation : Animation()
