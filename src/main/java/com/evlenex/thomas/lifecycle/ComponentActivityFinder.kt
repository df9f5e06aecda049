/*
 * Walks a Context's chain of ContextWrapper base contexts until it reaches a ComponentActivity,
 * returning null when the chain ends at a non-wrapper first.
 */
package com.evlenex.thomas.lifecycle

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity

object ComponentActivityFinder {
    /**
     * Will find the [ComponentActivity] for the current [Context] instance.
     */
    tailrec fun Context.findComponentActivity(): ComponentActivity? =
        when (this) {
            is ComponentActivity -> this
            else -> (this as? ContextWrapper)?.baseContext?.findComponentActivity()
        }
}
