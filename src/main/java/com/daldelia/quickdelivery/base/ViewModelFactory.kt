/*
 * Lets ViewModelProvider build a view model that needs constructor arguments, through a supplied
 * lambda.
 */
package com.daldelia.quickdelivery.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds view models of [modelClass] with [creator]. */
class ViewModelFactory<VM : ViewModel>(
    private val modelClass: Class<VM>,
    private val creator: () -> VM
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts a request for the class or any supertype of it; anything else throws
        // IllegalArgumentException.
        require(modelClass.isAssignableFrom(this.modelClass)) { "Unknown view model $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return creator() as T
    }
}
